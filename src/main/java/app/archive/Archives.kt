package app.archive

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.FileItem
import app.ui.adapter.FileAdapter
import app.ui.binding.PasswordInputBinding
import com.dorvilor.zipxtract.R
import com.dorvilor.zipxtract.databinding.ActivitySelectedFilesBinding
import com.github.junrar.Archive
import com.github.junrar.exception.CrcErrorException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import org.apache.commons.compress.PasswordRequiredException
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.tukaani.xz.CorruptedInputException

/** The archive types that the app opens, as the open-with listeners number them. */
const val TYPE_ZIP = 1
const val TYPE_SEVEN_ZIP = 2
const val TYPE_RAR = 3

/** Thrown when an archive needs a password that was not given or does not fit. */
class WrongPasswordException(cause: Throwable?) : IOException(cause)

fun archiveType(file: File) = when (file.extension.lowercase()) {
    "zip" -> TYPE_ZIP
    "7z" -> TYPE_SEVEN_ZIP
    "rar" -> TYPE_RAR
    else -> 0
}

private fun openSevenZip(file: File, password: String?) =
    SevenZFile.builder().setFile(file).setPassword(password?.toCharArray()).get()

/** Whether extracting [file] needs a password. */
fun needsPassword(file: File): Boolean = when (archiveType(file)) {
    TYPE_ZIP -> ZipFile(file).isEncrypted
    TYPE_SEVEN_ZIP -> try {
        openSevenZip(file, null).use { archive ->
            generateSequence { archive.nextEntry }.firstOrNull { it.hasStream() && it.size > 0 }
                ?.let { archive.read(ByteArray(1)) }
        }
        false
    } catch (e: PasswordRequiredException) {
        true
    }
    TYPE_RAR -> Archive(file).use { archive -> archive.isEncrypted || archive.fileHeaders.any { it.isEncrypted } }
    else -> false
}

/** The entries of an archive, as rows for the preview. */
fun listEntries(file: File, password: String?): List<FileItem> = rethrowPasswordErrors(password != null) {
    when (archiveType(file)) {
        TYPE_ZIP -> ZipFile(file, password?.toCharArray()).fileHeaders.map {
            FileItem(File(it.fileName), it.lastModifiedTimeEpoch, it.uncompressedSize, it.isDirectory)
        }
        TYPE_SEVEN_ZIP -> openSevenZip(file, password).use { archive ->
            archive.entries.map {
                FileItem(File(it.name), if (it.hasLastModifiedDate) it.lastModifiedDate.time else 0, it.size, it.isDirectory)
            }
        }
        else -> Archive(file, password).use { archive ->
            archive.fileHeaders.map { FileItem(File(it.fileName.replace('\\', '/')), it.mTime?.time ?: 0, it.fullUnpackSize, it.isDirectory) }
        }
    }
}

/**
 * Writes the files of [file] into [destination]. They are unpacked into a staging folder first and
 * moved in only when the whole archive was read, so a failure leaves no half-written files.
 */
fun extractArchive(file: File, destination: File, password: String?) {
    val staging = File(destination.parentFile, ".${destination.name}.partial")
    staging.deleteRecursively()
    staging.mkdirs()
    try {
        rethrowPasswordErrors(password != null) {
            when (archiveType(file)) {
                TYPE_ZIP -> ZipFile(file, password?.toCharArray()).extractAll(staging.path)
                TYPE_SEVEN_ZIP -> openSevenZip(file, password).use { archive ->
                    generateSequence { archive.nextEntry }.forEach { entry ->
                        write(staging, entry.name, entry.isDirectory) { out -> archive.getInputStream(entry).copyTo(out) }
                    }
                }
                else -> Archive(file, password).use { archive ->
                    archive.fileHeaders.forEach { header ->
                        write(staging, header.fileName.replace('\\', '/'), header.isDirectory) { out -> archive.extractFile(header, out) }
                    }
                }
            }
        }
        destination.mkdirs()
        staging.copyRecursively(destination, overwrite = true)
    } finally {
        staging.deleteRecursively()
    }
}

/** Extracts and tells the outcome as a string resource: done, wrong password, or failed. */
fun extractWithReport(file: File, destination: File, password: String?): Int = try {
    extractArchive(file, destination, password)
    R.string.extraction_done
} catch (e: WrongPasswordException) {
    R.string.wrong_password
} catch (e: Exception) {
    e.printStackTrace()
    R.string.extraction_failed
}

private fun write(root: File, name: String, isDirectory: Boolean, copy: (java.io.OutputStream) -> Unit) {
    val target = File(root, name)
    // An entry whose name climbs out of the folder (../) is not written.
    if (!target.canonicalPath.startsWith(root.canonicalPath + File.separator)) return
    if (isDirectory) {
        target.mkdirs()
    } else {
        target.parentFile?.mkdirs()
        target.outputStream().use(copy)
    }
}

private fun <T> rethrowPasswordErrors(passwordGiven: Boolean, block: () -> T): T = try {
    block()
} catch (e: ZipException) {
    throw if (e.type == ZipException.Type.WRONG_PASSWORD) WrongPasswordException(e) else e
} catch (e: PasswordRequiredException) {
    throw WrongPasswordException(e)
} catch (e: CrcErrorException) {
    throw WrongPasswordException(e)
} catch (e: IOException) {
    // A 7z read with a wrong key fails as corrupt data or as a bad checksum.
    throw if (passwordGiven && (e is CorruptedInputException || e.message == "Checksum verification failed")) WrongPasswordException(e) else e
}

/** Shows the entries of an archive in a dialog (activity_selected_files). */
fun showEntries(context: Context, title: String, entries: List<FileItem>): AlertDialog {
    val binding = ActivitySelectedFilesBinding.inflate(LayoutInflater.from(context))
    val adapter = FileAdapter({}, null)
    FileAdapter.updateItems(adapter, entries)
    binding.recyclerViewFilesDialog.layoutManager = LinearLayoutManager(context)
    binding.recyclerViewFilesDialog.adapter = adapter
    return MaterialAlertDialogBuilder(context).setTitle(title).setView(binding.root)
        .setPositiveButton(android.R.string.ok, null).show()
}

/** Asks for an archive's password (password_input_dialog) and hands it on. */
fun askPassword(context: Context, onPassword: (String) -> Unit) {
    val binding = PasswordInputBinding.inflate(LayoutInflater.from(context))
    MaterialAlertDialogBuilder(context).setTitle(R.string.enter_password).setView(binding.rootView)
        .setPositiveButton(android.R.string.ok) { _, _ -> onPassword(binding.passwordInput.text.toString()) }
        .setNegativeButton(android.R.string.cancel, null).show()
}

/** Lists [file] off the main thread and shows its entries in a dialog. */
suspend fun previewArchive(context: Context, file: File, password: String?): Result<AlertDialog> =
    withContext(Dispatchers.IO) { runCatching { listEntries(file, password) } }
        .map { showEntries(context, file.name, it) }

/** Writes a zip of [files] (folders with their contents) at a deflate [level] from 0 (stored) to 9. */
fun createZip(target: File, files: List<File>, level: Int) {
    val parameters = ZipParameters()
    parameters.compressionLevel = CompressionLevel.values().first { it.level == level }
    if (level == 0) parameters.compressionMethod = CompressionMethod.STORE
    ZipFile(target).use { zip ->
        files.forEach { if (it.isDirectory) zip.addFolder(it, parameters) else zip.addFile(it, parameters) }
    }
}
