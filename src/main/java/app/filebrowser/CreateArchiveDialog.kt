/*
 * Asks for an archive name and a compression level, then zips the browser's selected files into
 * its current folder. The slider is an index into two resource arrays, one of levels and one of
 * labels. create reads the selection and the path from the parent BrowseFragment, so the dialog
 * has to be shown from that fragment's child fragment manager.
 */
package app.filebrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.archive.createZip
import app.ui.binding.LevelBinding
import com.dorvilor.zipxtract.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The create-archive dialog: a name and a compression level for a zip of the browser's selection. */
class CreateArchiveDialog : DialogFragment() {
    @JvmField var binding: LevelBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LevelBinding.inflate(inflater)
        this.binding = binding
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        val levels = resources.getIntArray(R.array.compression_levels).toList()
        val labels = resources.getStringArray(R.array.compression_level_labels)
        binding.levelSlider.valueTo = (labels.size - 1).toFloat()
        binding.levelSlider.addOnChangeListener(LevelSliderListener(labels, this, levels))
        // Starts mid-range: with five labels, index 2.
        binding.levelSlider.value = (labels.size / 2).toFloat()
        // The slider value indexes levels, so levels needs at least as many entries as labels.
        binding.createButton.setOnClickListener { create(levels[binding.levelSlider.value.toInt()]) }
    }

    private fun create(level: Int) {
        val browser = parentFragment as BrowseFragment
        val name = binding!!.archiveName.text.toString().ifBlank { getString(R.string.default_archive_name) }
        // Both "backup.zip" and "backup" become backup.zip in the browser's current folder.
        val target = File(browser.currentPath, name.removeSuffix(".zip") + ".zip")
        val files = browser.selectedFiles.value.map { it.file }
        val context = requireContext().applicationContext
        // Runs on the browser's view scope, so the zip continues after this dialog is dismissed;
        // the application context lets the toast outlive the dialog.
        browser.viewLifecycleOwner.lifecycleScope.launch {
            val created = withContext(Dispatchers.IO) { runCatching { createZip(target, files, level) }.isSuccess }
            Toast.makeText(context, if (created) R.string.archive_created else R.string.archive_failed, Toast.LENGTH_SHORT).show()
            browser.clearSelection()
            browser.loadFiles("")
        }
        dismiss()
    }
}
