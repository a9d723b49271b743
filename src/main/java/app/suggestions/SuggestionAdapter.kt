/*
 * Renders the search view's suggestions. submit replaces the whole list and redraws it, and each
 * bind fills a list_item_file row according to the suggestion's kind. A history row shows the
 * query with a history icon and a visible delete button, which passes the query to onDelete. A
 * file row shows the file's name with a folder or file icon and hides the delete button. A tap on
 * any row passes its suggestion to onClick.
 */
package app.suggestions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvilor.zipxtract.R
import com.dorvilor.zipxtract.databinding.ListItemFileBinding

/** The search view's rows (list_item_file): saved queries with a delete button, or found files. */
class SuggestionAdapter(
    private val onClick: (SearchSuggestion) -> Any?,
    private val onDelete: (String) -> Any?,
) : RecyclerView.Adapter<SuggestionAdapter.Row>() {
    var items: List<SearchSuggestion> = emptyList()
        private set

    class Row(val binding: ListItemFileBinding) : RecyclerView.ViewHolder(binding.root)

    fun submit(suggestions: List<SearchSuggestion>) {
        items = suggestions
        /**
         * The list is swapped wholesale, so every visible row is rebound.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(ListItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val suggestion = items[position]
        val binding = holder.binding
        when (suggestion) {
            is HistorySuggestion -> {
                binding.textFileName.text = suggestion.query
                binding.fileIcon.setImageResource(R.drawable.ic_history)
                // Rows are recycled between the two kinds, so each branch sets the delete button's
                // visibility instead of relying on the layout's default.
                binding.deleteBtn.visibility = View.VISIBLE
                binding.deleteBtn.setOnClickListener { onDelete(suggestion.query) }
            }
            is FileSuggestion -> {
                binding.textFileName.text = suggestion.file.file.name
                binding.fileIcon.setImageResource(
                    if (suggestion.file.isDirectory) R.drawable.ic_folder else R.drawable.ic_file)
                binding.deleteBtn.visibility = View.GONE
            }
        }
        // Set on every bind so that a recycled row never keeps the listener of the suggestion it
        // showed before.
        binding.root.setOnClickListener { onClick(suggestion) }
    }
}
