/*
 * Searches the MediaStore external file index for entries whose display name contains the search
 * text, and streams the matches to a flow collector. Each cursor row is filtered by exclusion, by
 * the hidden-files preference and by whether the file exists before it becomes a FileItem. The
 * growing list is emitted as snapshots during the scan, then once more after it.
 */
package app.filebrowser

import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import kotlin.coroutines.coroutineContext
import app.model.FileItem

@Suppress("CyclomaticComplexity")
internal suspend fun BrowseFragment.mediaSearch(
    appContext: Context,
    pattern: String,
    collector: FlowCollector<List<FileItem>>,
) {
    val found = mutableListOf<FileItem>()
    val showHidden = sharedPreferences.getBoolean("show_hidden_files", false)

    // Match file names through MediaStore.Files
    val projection =
        arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
        )

    // The name is matched literally: backslash, '%' and '_' in it are escaped.
    val selection = "${MediaStore.Files.FileColumns.DISPLAY_NAME} LIKE ? ESCAPE '\\'"
    // Escaping the backslash first stops the backslashes added for '%' and '_' from being doubled;
    // "50%_off" becomes "50\%\_off".
    val literal = pattern.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
    // The surrounding '%' signs make this a substring match; an empty pattern gives "%%", which
    // matches every named row.
    val selectionArgs = arrayOf("%$literal%")
    val sortOrder = "${MediaStore.Files.FileColumns.DISPLAY_NAME} ASC"

    val queryUri = MediaStore.Files.getContentUri("external")

    // Starting at zero lets the first match emit at once.
    var lastUpdate = 0L

    try {
        appContext.contentResolver
            .query(
                queryUri,
                projection,
                selection,
                selectionArgs,
                sortOrder,
            )?.use { cursor ->
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)

                while (cursor.moveToNext()) {
                    // Checked on each row, so cancellation ends the scan; return@use leaves the
                    // loop and closes the cursor.
                    coroutineContext[Job]?.isActive?.let {
                        if (!it) return@use
                    }

                    // Rows without a path are skipped.
                    val path = cursor.getString(dataColumn) ?: continue
                    if (isExcludedPath(appContext, path)) continue

                    val f = File(path)
                    if (!showHidden && f.name.startsWith(".")) continue

                    // Index rows can point at files that no longer exist; those rows are dropped.
                    if (f.exists()) {
                        found.add(
                            FileItem(
                                f,
                                f.lastModified(),
                                f.length(),
                                f.isDirectory,
                            ),
                        )
                        // Emit partial results at most every 300 ms
                        val now = System.currentTimeMillis()
                        if (now - lastUpdate > 300) {
                            // toList sends a copy, so later additions don't change a list already
                            // emitted.
                            collector.emit(found.toList())
                            lastUpdate = now
                        }
                    }
                }
            }
    } catch (_: Exception) {
        // A failed query ends the search with the results found so far
    }

    // Runs after the loop even when nothing matched, emitting an empty list in that case.
    collector.emit(found.toList())
}
