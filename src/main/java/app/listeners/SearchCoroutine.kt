package app.listeners

import android.os.Environment
import app.filebrowser.BrowseFragment
import app.filebrowser.FileScanner
import app.filebrowser.mediaSearch
import app.model.FileItem
import com.dorvilor.zipxtract.R
import com.dorvilor.zipxtract.activity.MainActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * A search by name from the storage root: the folder scan publishes what it finds as it goes, then
 * the files that MediaStore knows and the scan missed are added. Results show in the search view.
 */
class SearchCoroutine(
    private val query: String,
    private val activity: MainActivity,
    completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val browser = withContext(Dispatchers.Main) {
            activity.supportFragmentManager.findFragmentById(R.id.container) as? BrowseFragment
        } ?: return
        val publisher = FlowCollector<List<FileItem>> { found ->
            withContext(Dispatchers.Main) { activity.showSearchResults(found) }
        }
        val found = ArrayList<FileItem>()
        val showHidden = browser.sharedPreferences.getBoolean("show_hidden_files", false)
        FileScanner.scanDirectory(activity, showHidden, query, found, Ref.LongRef(), publisher,
            Environment.getExternalStorageDirectory())
        var media = emptyList<FileItem>()
        browser.mediaSearch(activity.applicationContext, query) { media = it }
        val scanned = found.mapTo(HashSet()) { it.file }
        publisher.emit(found + media.filter { it.file !in scanned })
    }
}
