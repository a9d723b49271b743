/*
 * Handles an archive opened from another app. onCreate resolves the intent's file off the main
 * thread, copying content URIs into the cache. It then checks the file's type and whether it needs
 * a password, and offers open or extract in a dialog. An unreadable or unsupported file ends in a
 * toast and finish. The listeners call back into openArchive or the per-type extract methods, with
 * a password dialog first when the archive is protected or a preview reports a wrong password.
 */
package com.dorvilor.zipxtract.activity

import android.content.ContentResolver
import android.os.Bundle
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.archive.WrongPasswordException
import app.archive.archiveType
import app.archive.extractWithReport
import app.archive.needsPassword
import app.archive.previewArchive
import app.listeners.OpenWithClickListener
import app.listeners.OpenWithDismissListener
import app.listeners.OpenWithInputClickListener
import app.ui.binding.PasswordInputBinding
import com.dorvilor.zipxtract.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Opens an archive handed in by another app: shows its entries, or extracts it into a folder beside it. */
class OpenWithActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Any failure while resolving the file, such as an unreadable content URI, is handled
            // like a missing path.
            val path = withContext(Dispatchers.IO) { runCatching { archivePath() }.getOrNull() }
            // A type of 0 counts as unsupported, just like a missing path.
            val type = path?.let { archiveType(File(it)) } ?: 0
            if (path == null || type == 0) {
                Toast.makeText(applicationContext, R.string.unsupported_archive, Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }
            // If the password check itself fails, the archive is treated as unprotected.
            val protected = withContext(Dispatchers.IO) { runCatching { needsPassword(File(path)) }.getOrDefault(false) }
            val dialog = MaterialAlertDialogBuilder(this@OpenWithActivity).setTitle(File(path).name)
                .setMessage(R.string.open_with_message)
                .setNeutralButton(R.string.open, OpenWithClickListener(this@OpenWithActivity, path, 0))
            if (protected) {
                // askPassword receives type - 1, one below the value the unprotected branch gives
                // its listener for the same archive.
                dialog.setPositiveButton(R.string.extract) { _, _ -> askPassword(path, type - 1) }
            } else {
                dialog.setPositiveButton(R.string.extract, OpenWithClickListener(this@OpenWithActivity, path, type))
            }
            dialog.setOnCancelListener { finish() }.show()
        }
    }

    /** The file of the intent; a content URI is copied into the cache under its display name first. */
    private fun archivePath(): String? {
        val uri = intent.data ?: return null
        // Non-content URIs, such as file URIs, are used by their path directly.
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return uri.path
        // Without a display name there is no path, and onCreate reports the archive as
        // unsupported.
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: return null
        // Only the last path segment of the display name is used for the copy's name in the cache
        // directory.
        val copy = File(cacheDir, File(name).name)
        contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy.path
    }

    /** The password dialog (password_input_open_with); its OK runs the listener's [type]. */
    private fun askPassword(path: String, type: Int) {
        val binding = PasswordInputBinding.inflateOpenWith(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(this).setTitle(R.string.enter_password).setView(binding.rootView)
            .setPositiveButton(android.R.string.ok, OpenWithInputClickListener(binding.passwordInput, this, path, type))
            .setOnCancelListener { finish() }
        // Type 3 is the one openArchive uses after a wrong password; for the other types,
        // dismissing this dialog runs the dismiss listener with type + 1.
        if (type != 3) dialog.setOnDismissListener(OpenWithDismissListener(this, type + 1))
        dialog.show()
    }

    fun openArchive(path: String, password: String?) {
        lifecycleScope.launch {
            previewArchive(this@OpenWithActivity, File(path), password)
                .onSuccess { it.setOnDismissListener(OpenWithDismissListener(this@OpenWithActivity, 0)) }
                .onFailure {
                    // A wrong password on a first attempt without a password asks for one. A wrong
                    // password that was typed in, or any other failure, ends in a toast and
                    // finish.
                    if (it is WrongPasswordException && password == null) {
                        askPassword(path, 3)
                    } else {
                        Toast.makeText(applicationContext, if (it is WrongPasswordException) R.string.wrong_password else R.string.general_error_msg, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
        }
    }

    /**
     * The three per-type entry points all run the same extraction.
     */
    fun extractZip(path: String, password: String?) = extract(path, password)

    fun extractSevenZip(path: String, password: String?) = extract(path, password)

    fun extractRar(path: String, password: String?) = extract(path, password)

    /** Extracts into a folder named after the archive beside it; runs on after the activity finishes. */
    private fun extract(path: String, password: String?): Job {
        val file = File(path)
        val context = applicationContext
        // A new IO scope and the application context keep the extraction running after the
        // activity finishes; it is not cancelled with the activity.
        return CoroutineScope(Dispatchers.IO).launch {
            // The target folder sits beside the archive and is named after it minus the last
            // extension; for example, /x/photos.zip extracts into /x/photos.
            val message = extractWithReport(file, File(file.parentFile, file.nameWithoutExtension), password)
            withContext(Dispatchers.Main) { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
        }
    }
}
