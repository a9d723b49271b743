/*
 * Copies each picked ClipData item into a cache file named after its display name, adds it to the
 * fragment's tempFiles, and updates the count text on the main thread after each copy. Once all
 * items are done, it refreshes the cache file list.
 */
package com.dorvilor.zipxtract

import android.content.ClipData
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PickFilesCopyAction(private val clipData: ClipData, private val fragment: CreateZipFragment) {
    suspend fun run() {
        // Copy each picked file into the cache directory, updating the selection count as we go
        for (i in 0 until clipData.itemCount) {
            val item = clipData.getItemAt(i)
            val uri = item.uri
            val cursor = fragment.requireActivity().contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                // Items whose query returns no cursor or no rows are skipped.
                if (it.moveToFirst()) {
                    // Only the last path segment of the display name is kept, e.g. "x/y.txt"
                    // becomes "y.txt".
                    val fileName = File(it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))).name
                    val cacheDir = fragment.requireContext().cacheDir
                    val tempFile = File(cacheDir, fileName)
                    // Names that resolve outside cacheDir, such as "..", fail this check and are
                    // skipped.
                    if (tempFile.canonicalFile.parentFile == cacheDir.canonicalFile) {
                        val inputStream = fragment.requireActivity().contentResolver.openInputStream(uri)
                        inputStream?.use { input ->
                            FileOutputStream(tempFile).use { output ->
                                input.copyTo(output)
                            }
                        }
                        fragment.tempFiles.add(tempFile)
                        // The count shown is the total in tempFiles, including entries from
                        // earlier picks.
                        val selectedFilesText = fragment.getString(R.string.selected_files_text, fragment.tempFiles.size)
                        withContext(Dispatchers.Main) {
                            UpdateSelectedFilesTextAction(fragment, selectedFilesText).run()
                        }
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
            RefreshCacheFileListAction(fragment).run()
        }
    }
}
