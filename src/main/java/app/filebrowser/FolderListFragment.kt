/*
 * A dialog for walking the folder tree and picking one folder. open records the path as
 * currentPath, shows the shimmer in place of the list and hands the loading to updateFileList with
 * this fragment. A row tap opens that folder and the up button opens the parent of currentPath.
 * Select passes currentPath to onFolderSelected and then dismisses. The lateinit binding is built
 * in onCreateView; onViewCreated and open both use it, so neither may run before it exists.
 */
package app.filebrowser

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.FileAdapter
import app.ui.binding.ListScreenBinding
import com.dorvilor.zipxtract.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import java.io.File
import kotlinx.coroutines.launch

/** The folder picker of the extract option: up, a list of folders, select and cancel. */
class FolderListFragment : DialogFragment() {
    lateinit var binding: ListScreenBinding
    /**
     * A row click opens that row's folder by absolute path, so the list is how the user moves down
     * the tree; no long-click handler is given.
     */
    val adapter = FileAdapter({ open(it.file.absolutePath) }, null)
    var onFolderSelected: ((String) -> Unit)? = null
    /**
     * Empty until onViewCreated opens the first folder; only open changes it.
     */
    var currentPath = ""
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_folder_list, container, false) as CoordinatorLayout
        // The list binding's slots that this layout does not have are passed as null. The up
        // button fills leftButton, select fills primaryButton and cancel fills secondaryButton.
        binding = ListScreenBinding(view, view.findViewById<ImageButton>(R.id.upButton), null,
            view.findViewById<MaterialButton>(R.id.selectButton), view.findViewById<MaterialButton>(R.id.cancelButton), null,
            view.findViewById<RecyclerView>(R.id.folderList), view.findViewById<ShimmerFrameLayout>(R.id.shimmerLayout), null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // At a filesystem root File.parent is null, so up does nothing there.
        binding.leftButton.setOnClickListener { File(currentPath).parent?.let(::open) }
        binding.primaryButton.setOnClickListener {
            // The listener is optional: with none set, select only closes the dialog.
            onFolderSelected?.invoke(currentPath)
            dismiss()
        }
        binding.secondaryButton.setOnClickListener { dismiss() }
        // Starts at the directory passed in the arguments under BrowseFragment's key. With no
        // arguments or no such string, it starts at the primary external storage root.
        open(arguments?.getString(BrowseFragment.ARG_DIRECTORY_PATH) ?: Environment.getExternalStorageDirectory().absolutePath)
    }

    fun open(path: String) {
        currentPath = path
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        binding.recyclerView.visibility = View.GONE
        // Runs in the view's lifecycle scope, so the listing stops if the dialog's view is
        // destroyed first. currentPath is set before the launch, so pressing select while the list
        // loads already returns the new path.
        viewLifecycleOwner.lifecycleScope.launch { updateFileList(path, this@FolderListFragment) }
    }
}
