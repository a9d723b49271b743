/*
 * Writes the given text into the file-name view and marks it selected; callers invoke it on the
 * main thread.
 */
package com.dorvilor.zipxtract

class UpdateSelectedFilesTextAction(
    private val fragment: CreateZipFragment,
    private val selectedFilesText: String
) {
    fun run() {
        fragment.binding.fileNameTextView.text = selectedFilesText
        fragment.binding.fileNameTextView.isSelected = true
    }
}
