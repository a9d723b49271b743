/*
 * Checks the free space on the filesystem holding a path and then shows either a
 * sufficient-storage or a low-storage update on the main thread. The disk query runs on whatever
 * dispatcher invokes this object, and only the UI update is moved to Dispatchers.Main. The mode
 * value and the runtime type of the fragment value must match, or the cast fails.
 */
package app.filebrowser

import android.content.res.ColorStateList
import android.os.StatFs
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvilor.zipxtract.R
import common.MessageListUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Compares the free space at [path] with [requiredBytes] plus a 10% margin and updates [label]
 * on the main thread. [mode] selects which set of views is updated.
 */
class StorageWarningCoroutine(
   val path: String,
   val requiredBytes: Long,
   val host: Fragment,
   val label: TextView,
   val fragment: Any?,
   val kind: ColorStateList?,
   val tint: ColorStateList?,
   val mode: Int
) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      try {
         // StatFs throws IllegalArgumentException for a path it cannot read, which the catch below
         // swallows.
         val availableBytes: Long = StatFs(this.path).availableBytes
         // For example, 1,000,000 required bytes gives a threshold of 1,100,000, so 1,050,000
         // available bytes takes the low-storage branch.
         if (availableBytes >= (this.requiredBytes * 1.1).toLong()) {
            // Mode 0 casts the fragment value to a List, and every other mode casts it to a View;
            // a mismatch throws ClassCastException. Modes 1 and 2 pass 0 and 1, and any other mode
            // passes 2.
            val update: suspend (CoroutineScope) -> Unit = when (this.mode) {
               0 -> SufficientStorageUpdate(this.label, this.kind, this.fragment as List<*>, this.tint)
               1 -> SufficientStorageViewUpdate(this.label, this.kind, this.fragment as View, this.tint, 0)
               2 -> SufficientStorageViewUpdate(this.label, this.kind, this.fragment as View, this.tint, 1)
               else -> SufficientStorageViewUpdate(this.label, this.kind, this.fragment as View, this.tint, 2)
            }
            // invoke suspends until the main-thread update finishes.
            withContext(Dispatchers.Main, update)
         } else {
            // requireContext throws IllegalStateException when the host fragment is detached, and
            // the catch below handles that too.
            val strLowStorageWarningDynamic: String = this.host.getString(
               R.string.low_storage_warning_dynamic,
               Formatter.formatFileSize(this.host.requireContext(), availableBytes),
               Formatter.formatFileSize(this.host.requireContext(), this.requiredBytes)
            )
            val update: suspend (CoroutineScope) -> Unit = when (this.mode) {
               0 -> MessageListUpdate(this.label, strLowStorageWarningDynamic, this.fragment as List<*>, 3)
               1 -> LowStorageViewUpdate(this.label, strLowStorageWarningDynamic, this.fragment as View, 0)
               2 -> LowStorageViewUpdate(this.label, strLowStorageWarningDynamic, this.fragment as View, 1)
               else -> LowStorageViewUpdate(this.label, strLowStorageWarningDynamic, this.fragment as View, 2)
            }
            withContext(Dispatchers.Main, update)
         }
      } catch (e: Exception) {
         // Any failure is only logged, so no label update is shown.
         e.printStackTrace()
      }
   }
}
