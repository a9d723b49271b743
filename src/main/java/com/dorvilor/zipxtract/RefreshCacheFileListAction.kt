/*
 * Hides the progress spinner and reloads the adapter with the cache directory's files; callers
 * invoke it on the main thread.
 */
package com.dorvilor.zipxtract

import android.view.View

class RefreshCacheFileListAction(private val fragment: CreateZipFragment) {
    fun run() {
        fragment.binding.circularProgressBar.visibility = View.GONE

        val cacheFiles = fragment.getFilesInCacheDirectory(fragment.requireContext().cacheDir)
        fragment.adapter.updateFileList(cacheFiles)
    }
}
