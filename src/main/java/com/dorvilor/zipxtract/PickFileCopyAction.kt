/*
 * Copies the content at the fragment's selected URI into a cache file, stores that file on the
 * fragment, then shows the picked name on the main thread.
 */
package com.dorvilor.zipxtract

import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PickFileCopyAction(private val fragment: CreateZipFragment, private val fileName: String) {
    suspend fun run() {
        // File(fileName).name keeps only the last path segment, so "a/b.zip" becomes
        // cacheDir/b.zip.
        val cacheFile = File(fragment.requireContext().cacheDir, File(fileName).name)
        fragment.cacheFile = cacheFile
        FileOutputStream(cacheFile).use { outputStream ->
            fragment.requireContext().contentResolver.openInputStream(fragment.selectedFileUri!!)
                ?.use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
        }
        withContext(Dispatchers.Main) {
            showPickedFileName(fragment)
        }
    }
}
