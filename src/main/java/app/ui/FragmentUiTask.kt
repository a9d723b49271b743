/*
 * Runs as a coroutine block that writes the formatted free and total space into the browser's
 * storage line and shows it. When the browser reports low storage, the text turns to the theme's
 * error colour.
 */
package app.ui

import android.view.View
import app.filebrowser.BrowseFragment
import com.dorvilor.zipxtract.R
import com.google.android.material.color.MaterialColors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the free and total space of the shown volume in the browser's storage line (mode 7). */
class FragmentUiTask(
    private val fragment: BrowseFragment,
    private val freeSpace: String,
    private val totalSpace: String,
    completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the browser has no binding, the update is dropped.
        val storageText = fragment.binding?.fileExtension ?: return
        storageText.text = fragment.getString(R.string.storage_space, freeSpace, totalSpace)
        // Only the low case sets a colour; otherwise the text keeps the colour it already had.
        if (fragment.isStorageLow) storageText.setTextColor(MaterialColors.getColor(storageText, R.attr.colorError))
        storageText.visibility = View.VISIBLE
    }
}
