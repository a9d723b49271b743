/*
 * Builds the per-file bottom sheet and the file info dialog for BrowseFragment, and runs the
 * actions behind them. Slow work (deleting, password probes, extraction, listing entries,
 * checksums) runs on the IO dispatcher in the view's lifecycle scope. Each action that changes
 * files ends in loadFiles so the listing catches up. Extraction validates the output folder,
 * dismisses the sheet, probes for a password, asks for one if needed and then extracts; a preview
 * retries once with a typed password. One text watcher on the output path drives both its display
 * text and the low-storage check.
 */
package app.filebrowser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.archive.WrongPasswordException
import app.archive.archiveType
import app.archive.askPassword
import app.archive.extractWithReport
import app.archive.listEntries
import app.archive.needsPassword
import app.archive.previewArchive
import app.model.FileItem
import app.ui.binding.BottomSheetOptionBinding
import app.ui.binding.DialogFileInfoBinding
import com.dorvilor.zipxtract.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The bottom sheet of a tapped file: its details, and open with, share, delete, info, preview, extract. */
fun BrowseFragment.showFileOptions(item: FileItem): BottomSheetDialog {
    val context = requireContext()
    val file = item.file
    val binding = BottomSheetOptionBinding.inflate(layoutInflater)
    val sheet = BottomSheetDialog(context)
    sheet.setContentView(binding.rootView)
    (binding.fileName as TextView).text = file.name
    (binding.fileSize as TextView).text = Formatter.formatFileSize(context, item.size)
    binding.fileDate.text = DateFormat.getDateTimeInstance().format(Date(item.lastModified))
    binding.fileExtension.text = file.extension.uppercase()

    // Both open and share go through fileIntent, which passes a FileProvider content URI with read
    // permission granted.
    binding.btnOpenWith.setOnClickListener { startActivity(Intent.createChooser(fileIntent(context, Intent.ACTION_VIEW, file), null)) }
    binding.btnShare.setOnClickListener { startActivity(Intent.createChooser(fileIntent(context, Intent.ACTION_SEND, file), null)) }
    binding.btnDelete.setOnClickListener {
        MaterialAlertDialogBuilder(context).setTitle(R.string.delete).setMessage(getString(R.string.delete_confirm, file.name))
            .setPositiveButton(R.string.delete) { _, _ ->
                sheet.dismiss()
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) { file.deleteRecursively() }
                    // The list is reloaded whether or not the deletion succeeded.
                    loadFiles("")
                }
            }
            .setNegativeButton(android.R.string.cancel, null).show()
    }
    binding.btnFileInfo.setOnClickListener { showFileInfo(file) }

    // archiveType gives 0 for anything but zip, 7z and rar, which hides preview, extract and both
    // output-path views.
    val isArchive = archiveType(file) != 0
    listOf(binding.btnPreviewArchive, binding.btnExtract, binding.outputPathLayout, binding.outputPathDisplay)
        .forEach { it.visibility = if (isArchive) View.VISIBLE else View.GONE }
    // The first attempt has no password; preview asks for one only after a password error.
    binding.btnPreviewArchive.setOnClickListener { preview(file, null) }

    val outputInput = binding.outputPathInput as TextInputEditText
    // Registered before the default path is set below, so that setText already fills the display
    // and runs the storage check.
    afterTextChanged(outputInput) { path ->
        (binding.outputPathDisplay as TextView).text = getString(R.string.output_path_display, path)
        if (isArchive) checkStorage(file, path, binding)
    }
    // By default the output is a folder named after the archive beside it; for example,
    // /sdcard/Download/photos.zip gives /sdcard/Download/photos.
    outputInput.setText(File(file.parentFile, file.nameWithoutExtension).path)
    (binding.outputPathLayout as TextInputLayout).setEndIconOnClickListener {
        val picker = FolderListFragment()
        picker.onFolderSelected = { folder -> outputInput.setText(File(folder, file.nameWithoutExtension).path) }
        picker.show(childFragmentManager, "folder_picker")
    }
    binding.btnExtract.setOnClickListener {
        // The path is read at click time, so typed edits and picker choices both count.
        val target = File(outputInput.text.toString())
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing folder is created; a path that cannot be created or written stops here and
            // leaves the sheet open.
            val usable = withContext(Dispatchers.IO) { (target.isDirectory || target.mkdirs()) && target.canWrite() }
            if (!usable) {
                withContext(Dispatchers.Main, ErrorMessageUpdater(binding.lowStorageWarning as TextView,
                    getString(R.string.invalid_output_path), binding.btnExtract, null, 0) as suspend CoroutineScope.() -> Any?)
                return@launch
            }
            // The sheet is dismissed only after the path passes, so the error above stays visible
            // in it.
            sheet.dismiss()
            // needsPassword may open and read the archive, so it runs on IO.
            if (withContext(Dispatchers.IO) { needsPassword(file) }) {
                askPassword(context) { password -> extract(file, target, password) }
            } else {
                extract(file, target, null)
            }
        }
    }
    sheet.show()
    return sheet
}

/** Extracts on IO, tells the outcome and lists the folder again. */
fun BrowseFragment.extract(file: File, target: File, password: String?) {
    val context = requireContext().applicationContext
    viewLifecycleOwner.lifecycleScope.launch {
        // extractWithReport returns a string resource for done, wrong password or failed instead
        // of throwing.
        val message = withContext(Dispatchers.IO) { extractWithReport(file, target, password) }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        loadFiles("")
    }
}

private fun BrowseFragment.preview(file: File, password: String?) {
    viewLifecycleOwner.lifecycleScope.launch {
        previewArchive(requireContext(), file, password).onFailure {
            // Only an attempt without a password leads to a prompt; a wrong typed password ends in
            // a toast.
            if (it is WrongPasswordException && password == null) {
                askPassword(requireContext()) { typed -> preview(file, typed) }
            } else {
                Toast.makeText(requireContext(), if (it is WrongPasswordException) R.string.wrong_password else R.string.general_error_msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** Warns in the sheet when the output folder's volume has less room than the archive unpacked. */
private fun BrowseFragment.checkStorage(file: File, path: String, binding: BottomSheetOptionBinding) {
    val label = binding.lowStorageWarning as TextView
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        // The required size is the sum of the uncompressed entry sizes. If listing fails, for
        // example because a password is needed, the archive's own length is used instead.
        val required = runCatching { listEntries(file, null).sumOf { it.size } }.getOrDefault(file.length())
        // Walks up from the typed path to the nearest existing folder, since the output folder may
        // not exist yet; with no existing ancestor, no warning is checked.
        val volume = generateSequence(File(path)) { it.parentFile }.firstOrNull { it.exists() } ?: return@launch
        StorageWarningCoroutine(volume.path, required, this@checkStorage, label, binding.btnExtract,
            binding.btnExtract.backgroundTintList, binding.btnExtract.textColors, 1).invoke(this)
    }
}

/** The file info dialog: details, checksums as they are computed, and a checksum to compare. */
fun BrowseFragment.showFileInfo(file: File): DialogFileInfoBinding {
    val context = requireContext()
    val info = DialogFileInfoBinding.inflate(layoutInflater)
    info.fileName.text = file.name
    info.filePath.text = file.path
    info.fileSize.text = Formatter.formatFileSize(context, file.length())
    info.lastModified.text = DateFormat.getDateTimeInstance().format(Date(file.lastModified()))
    val dialog = MaterialAlertDialogBuilder(context).setView(info.rootView).show()
    info.okButton.setOnClickListener { dialog.dismiss() }
    info.btnCopyPath.setOnClickListener {
        context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(file.name, file.path))
    }
    // The comparison ignores case and surrounding spaces and checks against all three fields, so a
    // match on any one counts.
    afterTextChanged(info.compareChecksum) { typed ->
        val sums = listOf(info.md5Checksum, info.sha1Checksum, info.sha256Checksum).map { it.text.toString() }
        info.compareResult.text = when {
            typed.isBlank() -> ""
            typed.trim().lowercase() in sums -> getString(R.string.checksum_match)
            else -> getString(R.string.checksum_no_match)
        }
    }
    // Runs in the view's scope, so checksum work stops when the view goes away.
    viewLifecycleOwner.lifecycleScope.launch { updateChecksums(file, info) }
    return info
}

private fun fileIntent(context: Context, action: String, file: File): Intent {
    // The authority is the package name plus ".fileprovider" and has to match the provider
    // declared in the manifest.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
    val intent = Intent(action).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // SEND carries the file as EXTRA_STREAM; VIEW carries it as the intent's data.
    return if (action == Intent.ACTION_SEND) intent.setType(type).putExtra(Intent.EXTRA_STREAM, uri) else intent.setDataAndType(uri, type)
}

private fun afterTextChanged(field: EditText, action: (String) -> Unit) {
    field.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        // Only this callback acts; it passes the whole current text, including text set through
        // setText.
        override fun afterTextChanged(text: Editable?) = action(text.toString())
    })
}
