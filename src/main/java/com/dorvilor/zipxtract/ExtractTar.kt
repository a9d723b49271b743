/*
 * Unpacks a tar stream into a document-tree directory, rebuilding each entry's folder path and
 * copying file bytes, then resets the extract UI on the main thread. Entries are handled in stream
 * order. When the output directory is null nothing is written, but completion is still reported. A
 * copy error shows a toast with its message and returns early, so the completion snackbar never
 * appears.
 */
package com.dorvilor.zipxtract

import android.view.View
import androidx.documentfile.provider.DocumentFile
import java.io.BufferedInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream

suspend fun ExtractFragment.extractTar(
    bufferedInputStream: BufferedInputStream,
    outputDirectory: DocumentFile?,
) {
    val tarArchiveInputStream = TarArchiveInputStream(bufferedInputStream)
    var entry = tarArchiveInputStream.nextTarEntry
    while (entry != null) {
        val entryName = entry.name
        // A name ending in a slash, such as "a/b/", splits into [a, b, ""], so dropping the last
        // part still creates b for directory entries.
        val entryParts = entryName.split("/")
        // Find or create each parent directory of the entry
        val entryDirectory = entryParts.dropLast(1).fold(outputDirectory) { dir, part ->
            dir?.findFile(part) ?: dir?.createDirectory(part)
        }
        if (!entry.isDirectory) {
            val entryFile = entryDirectory?.createFile("application/octet-stream", entryParts.last())
            entryFile?.uri?.let { uri ->
                requireActivity().contentResolver.openOutputStream(uri)?.use { outputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    try {
                        // The tar stream returns -1 at the end of the current entry, not the whole
                        // archive, so each file gets only its own bytes.
                        while (tarArchiveInputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            showToast(getString(R.string.extraction_failed) + " " + e.message)
                            tarArchiveInputStream.close()
                            toggleExtractButtonEnabled(true)
                            binding.progressBarIdt.visibility = View.GONE
                        }
                        // This return exits extractTar itself, since let and use are inline; use
                        // still closes the output stream first.
                        return
                    }
                }
            }
        }
        entry = tarArchiveInputStream.nextTarEntry
    }
    tarArchiveInputStream.close()
    withContext(Dispatchers.Main) {
        showExtractionCompletedSnackbar(outputDirectory)
        toggleExtractButtonEnabled(true)
        binding.progressBarIdt.visibility = View.GONE
    }
}
