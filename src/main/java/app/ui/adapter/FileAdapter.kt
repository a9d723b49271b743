/*
 * Binds FileItem rows. Each bind sets the name and a folder or file icon, hides the delete button,
 * and tints the row when its absolute path is in selectedPaths or equals highlightPath. Items
 * change only through updateItems, which redraws every row. Setting selectedPaths also redraws,
 * but setting highlightPath does not, so whoever changes it must refresh the rows.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.FileItem
import com.dorvilor.zipxtract.R
import com.dorvilor.zipxtract.databinding.ListItemFileBinding
import com.google.android.material.color.MaterialColors

/** Rows of files (list_item_file without its delete button); selected and highlighted rows are tinted. */
class FileAdapter(
    private val onClick: (FileItem) -> Unit,
    private val onLongClick: ((FileItem) -> Unit)?,
) : RecyclerView.Adapter<FileAdapter.Row>() {
    var items: List<FileItem> = emptyList()
        private set
    /**
     * Matched against each item's absolute path, so paths must be stored in that form to tint
     * anything.
     */
    var selectedPaths: Set<String> = emptySet()
        set(value) { field = value; notifyDataSetChanged() }
    var highlightPath: String? = null

    class Row(val binding: ListItemFileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(ListItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.textFileName.text = item.file.name
        binding.fileIcon.setImageResource(if (item.isDirectory) R.drawable.ic_folder else R.drawable.ic_file)
        binding.deleteBtn.visibility = View.GONE
        val path = item.file.absolutePath
        binding.root.isActivated = path in selectedPaths || path == highlightPath
        // The colour is set in both branches because a recycled row may still carry the tint of an
        // earlier selected item.
        binding.root.setBackgroundColor(
            if (binding.root.isActivated) MaterialColors.getColor(binding.root, R.attr.colorSecondaryContainer)
            else Color.TRANSPARENT)
        binding.root.setOnClickListener { onClick(item) }
        // Returning onLongClick != null consumes the long press only when a handler exists.
        // Without one, as in the folder picker, the event is not consumed.
        binding.root.setOnLongClickListener { onLongClick?.invoke(item); onLongClick != null }
    }

    companion object {
        @JvmStatic
        fun updateItems(adapter: FileAdapter, items: List<FileItem>) {
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
