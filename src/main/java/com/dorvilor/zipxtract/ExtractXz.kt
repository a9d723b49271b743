/*
 * Decompresses a single XZ stream into one file named output in the chosen directory, then resets
 * the extract UI on the main thread. Bytes are copied in 1024-byte chunks. A copy error shows a
 * toast, closes the stream and returns before the completion snackbar.
 */
package com.dorvilor.zipxtract

import android.view.View
import androidx.documentfile.provider.DocumentFile
import java.io.BufferedInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.compress.compressors.xz.XZCompressorInputStream

suspend fun ExtractFragment.extractXz(
    bufferedInputStream: BufferedInputStream,
    outputDirectory: DocumentFile?,
) {
    val xzCompressorInputStream = XZCompressorInputStream(bufferedInputStream)
    // A null directory or a failed create skips the copy, but completion is still reported below.
    val outputFile = outputDirectory?.createFile("application/octet-stream", "output")
    outputFile?.uri?.let { uri ->
        requireActivity().contentResolver.openOutputStream(uri)?.use { outputStream ->
            val buffer = ByteArray(1024)
            var bytesRead: Int
            try {
                while (xzCompressorInputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showToast(getString(R.string.extraction_failed) + " " + e.message)
                    xzCompressorInputStream.close()
                    toggleExtractButtonEnabled(true)
                    binding.progressBarIdt.visibility = View.GONE
                }
                // This return exits extractXz itself, since let and use are inline; use still
                // closes the output stream first.
                return
            }
        }
    }
    xzCompressorInputStream.close()
    withContext(Dispatchers.Main) {
        showExtractionCompletedSnackbar(outputDirectory)
        toggleExtractButtonEnabled(true)
        binding.progressBarIdt.visibility = View.GONE
    }
}
