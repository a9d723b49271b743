package app.filebrowser

import android.content.Context
import android.os.Environment
import android.preference.PreferenceManager
import app.model.FileItem
import java.io.File

/** The root of a removable SD card, or null when the device has none mounted. */
fun sdCardRoot(context: Context): String? =
    context.getExternalFilesDirs(null).drop(1).firstOrNull { it != null }
        ?.absolutePath?.substringBefore("/Android/data")

/** Internal storage, then the SD card when there is one. */
fun storageRoots(context: Context) = listOfNotNull(Environment.getExternalStorageDirectory().absolutePath, sdCardRoot(context))

/** The apps' private folders (Android/data, Android/obb) of each storage root, which searches skip. */
fun isExcludedPath(context: Context, path: String): Boolean =
    storageRoots(context).any { root ->
        path.startsWith("$root/Android/data") || path.startsWith("$root/Android/obb")
    }

/** The folders of [path] for the folder picker, by name; hidden ones only when the setting shows them. */
fun listFolders(path: String, fragment: FolderListFragment): ArrayList<FileItem> {
    val showHidden = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
        .getBoolean("show_hidden_files", false)
    return File(path).listFiles().orEmpty()
        .filter { it.isDirectory && (showHidden || !it.name.startsWith(".")) }
        .sortedBy { it.name.lowercase() }
        .mapTo(ArrayList()) { FileItem(it, it.lastModified(), it.length(), true) }
}
