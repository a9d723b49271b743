/*
 * Shows one folder of device storage as a list and keeps a multi-file selection that the
 * create-archive dialog reads. The list reloads on resume, on swipe-refresh and when a
 * FileObserver reports a change. loadFiles is the one path to a fresh listing: it watches the
 * folder, lists it on the IO dispatcher and hands the filtered rows on, while showFiles and
 * sortFiles redraw the adapter. Folder events are queued in pendingOperations so that a burst of
 * changes leads to a single reload. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.filebrowser

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Environment
import android.os.FileObserver
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.MenuHandler
import app.model.FileItem
import app.searchutil.SearchableFragment
import app.sort.FileComparator
import app.ui.adapter.FileAdapter
import app.ui.binding.BottomSheetOptionBinding
import com.dorvilor.zipxtract.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The file browser: lists [currentPath] (folders first, in the saved sort order), opens folders,
 * offers the file actions of the bottom sheet for a file, and keeps a selection for new archives.
 */
class BrowseFragment : Fragment(), SearchableFragment {
    /**
     * Null outside the view's lifetime; showFiles returns early when it is null, while
     * onViewCreated assumes it is set.
     */
    @JvmField var binding: BottomSheetOptionBinding? = null
    lateinit var sharedPreferences: SharedPreferences
    @JvmField var currentPath: String? = null
    /**
     * Read from preferences in onViewCreated; its ordinal picks the comparator modes in sortFiles.
     */
    @JvmField var sortBy = FileSortType.SORT_BY_NAME
    @JvmField var sortAscending = true
    @JvmField var isStorageLow = false
    /** Names of changed entries of the shown folder, waiting for watchPending. */
    @JvmField val pendingOperations = ArrayList<String>()
    @JvmField val adapter = FileAdapter(::onFileClick, ::toggleSelection)
    /**
     * Collected in onViewCreated; while it holds any item, a tap toggles selection instead of
     * opening.
     */
    @JvmField val selectedFiles = MutableStateFlow<List<FileItem>>(emptyList())
    private var searchQuery: String? = null
    /**
     * Each loadFiles replaces this watcher and onPause stops it, so no folder events arrive while
     * paused.
     */
    private var observer: FileObserver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_browser, container, false) as CoordinatorLayout
        // Positions for which the browser layout has no view are passed as null.
        binding = BottomSheetOptionBinding(view, null, null, null, null,
            view.findViewById<LinearLayout>(R.id.emptyStateLayout), null, null,
            view.findViewById<FloatingActionButton>(R.id.createArchiveFab), null,
            view.findViewById<RecyclerView>(R.id.fileList), view.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
            view.findViewById<TextView>(R.id.messageText), view.findViewById<TextView>(R.id.storageText),
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A missing key falls back to SORT_BY_NAME, but valueOf throws IllegalArgumentException
        // for a stored string that names no FileSortType.
        sortBy = FileSortType.valueOf(sharedPreferences.getString("sortBy", null) ?: FileSortType.SORT_BY_NAME.name)
        sortAscending = sharedPreferences.getBoolean("sortAscending", true)
        // A path already set on this instance wins over the argument; external storage is the last
        // fallback.
        currentPath = currentPath ?: arguments?.getString(ARG_DIRECTORY_PATH)
            ?: Environment.getExternalStorageDirectory().absolutePath
        val binding = binding!!
        (binding.outputPathDisplay as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding.outputPathDisplay as RecyclerView).adapter = adapter
        (binding.outputPathLayout as SwipeRefreshLayout).setOnRefreshListener { loadFiles("") }
        // Both menu providers are tied to the view's lifecycle, so they are removed when the view
        // is destroyed.
        requireActivity().addMenuProvider(MenuHandler(2, this), viewLifecycleOwner)
        requireActivity().addMenuProvider(MenuHandler(3, this), viewLifecycleOwner)
        viewLifecycleOwner.lifecycleScope.launch { selectedFiles.collect(FabVisibilityCollector(this@BrowseFragment, 0)) }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause: each resume lists the folder again and restarts watching it.
        loadFiles("")
    }

    override fun onPause() {
        super.onPause()
        observer?.stopWatching()
        observer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getSearchQuery() = searchQuery

    override fun setSearchQuery(query: String) {
        searchQuery = query
    }

    /** Lists the current folder again; only names that contain [query] are shown ("" shows all). */
    fun loadFiles(query: String) {
        val path = currentPath ?: return
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(!isStorageRoot(path))
        // The observer is replaced before listing starts, so changes made during the listing still
        // queue a reload.
        watch(path)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null listing ends the coroutine without showing rows or updating storage.
                val list = withContext(Dispatchers.IO) { listFiles(this@BrowseFragment) } ?: return@launch
                FabVisibilityCollector(this@BrowseFragment, 1).emit(list.filter { it.file.name.contains(query, true) })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                withContext(Dispatchers.Main, StateViewUpdater(this@BrowseFragment, null, 3) as suspend CoroutineScope.() -> Any?)
            }
            // Reached after both success and failure, so the storage text is refreshed either way.
            withContext(Dispatchers.IO) { updateStorage(this@BrowseFragment, path) }
        }
    }

    /** Shows a listing, scrolled to the file of ARG_HIGHLIGHT_FILE_PATH when it is in it. */
    fun showFiles(list: List<FileItem>) {
        val binding = binding ?: return
        val highlight = arguments?.getString(ARG_HIGHLIGHT_FILE_PATH)
        adapter.highlightPath = highlight
        FileAdapter.updateItems(adapter, list)
        (binding.outputPathInput as ShimmerFrameLayout).stopShimmer()
        binding.outputPathInput.visibility = View.GONE
        (binding.outputPathLayout as SwipeRefreshLayout).isRefreshing = false
        // -1 when no row matches, which includes a null highlight, and then the scroll position is
        // left alone.
        val index = list.indexOfFirst { it.file.absolutePath == highlight }
        if (index >= 0) (binding.outputPathDisplay as RecyclerView).scrollToPosition(index)
    }

    /** Sorts the shown list again after the sort key or direction changed. */
    fun sortFiles() {
        val (directories, files) = adapter.items.partition { it.isDirectory }
        // Comparator modes come in pairs per sort key; for example, ordinal 1 gives 16 for folders
        // and 17 for files.
        val sortedDirectories = directories.sortedWith(FileComparator(14 + 2 * sortBy.ordinal))
        val sortedFiles = files.sortedWith(FileComparator(15 + 2 * sortBy.ordinal))
        // Descending order reverses each group on its own, so folders stay ahead of files in both
        // directions.
        showFiles(if (sortAscending) sortedDirectories + sortedFiles else sortedDirectories.reversed() + sortedFiles.reversed())
    }

    fun isStorageRoot(path: String) = path in storageRoots(requireContext())

    private fun onFileClick(item: FileItem) {
        when {
            // While anything is selected, every tap, on a folder or a file, toggles selection.
            selectedFiles.value.isNotEmpty() -> toggleSelection(item)
            item.isDirectory -> {
                currentPath = item.file.absolutePath
                loadFiles("")
            }
            else -> showFileOptions(item)
        }
    }

    fun clearSelection() {
        selectedFiles.value = emptyList()
        adapter.selectedPaths = emptySet()
    }

    private fun toggleSelection(item: FileItem) {
        val selection = selectedFiles.value
        // FileItem equality decides membership, so tapping an equal item again removes it.
        selectedFiles.value = if (item in selection) selection - item else selection + item
        // The adapter is given a fresh set of absolute paths, rebuilt on each toggle.
        adapter.selectedPaths = selectedFiles.value.mapTo(HashSet()) { it.file.absolutePath }
    }

    private fun watch(path: String) {
        // Stopping the previous watcher first keeps only one folder watched at a time.
        observer?.stopWatching()
        observer = object : FileObserver(File(path), CREATE or DELETE or MOVED_FROM or MOVED_TO or CLOSE_WRITE) {
            // FileObserver calls onEvent on its own thread; a null name is queued as an empty
            // string.
            override fun onEvent(event: Int, name: String?) = onFolderChanged(name.orEmpty())
        }.also { it.startWatching() }
    }

    /** Queues a change of the shown folder; the first one of a burst starts watchPending. */
    fun onFolderChanged(name: String) {
        // The add and the size check share one lock with processNextPending, so only the call that
        // makes the size 1 starts a drain.
        val first = synchronized(pendingOperations) {
            pendingOperations.add(name)
            pendingOperations.size == 1
        }
        // Launched on the fragment's scope, not the view's, and on IO.
        if (first) lifecycleScope.launch(Dispatchers.IO) { watchPending(this, this@BrowseFragment) }
    }

    /** Takes one change off the queue; the last one of a burst lists the folder again. */
    suspend fun processNextPending() {
        // Called once per queued name; removeAt(0) throws on an empty list.
        val last = synchronized(pendingOperations) {
            pendingOperations.removeAt(0)
            pendingOperations.isEmpty()
        }
        // Five events in one burst give five calls here but only one reload, made on Main and only
        // while the view exists.
        if (last) withContext(Dispatchers.Main) { if (view != null) loadFiles("") }
    }

    companion object {
        const val ARG_DIRECTORY_PATH = "com.dorvilor.zipxtract.ARG_DIRECTORY_PATH"
        const val ARG_HIGHLIGHT_FILE_PATH = "com.dorvilor.zipxtract.ARG_HIGHLIGHT_FILE_PATH"

        /** Opens the parent folder, but never goes above a storage root. */
        @JvmStatic
        fun navigateUp(fragment: BrowseFragment) {
            val path = fragment.currentPath ?: return
            // At a storage root nothing changes, so navigation never leaves the volume.
            if (fragment.isStorageRoot(path)) return
            fragment.currentPath = File(path).parent
            fragment.loadFiles("")
        }
    }
}
