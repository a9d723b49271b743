/*
 * Suspending helpers for the file-browser screens. They read a directory, sort its entries and
 * either hand them to an adapter or return them, and they also refresh storage usage, drain a
 * fragment's pending operations and stream checksum progress into a dialog. Folder reads in the
 * folder-list functions switch to Dispatchers.IO, while listFiles reads the disk in the caller's
 * context. UI state changes go through withContext(Dispatchers.Main) or set views directly, so
 * updateFileList and updateShimmerList must resume where views may be touched. Both folder-list
 * functions end the same way: once the adapter has its items, the shimmer placeholder is swapped
 * for the recycler view.
 */
package app.filebrowser

import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.view.View
import app.checksum.ChecksumTask
import app.model.FileItem
import app.sort.FileComparator
import app.ui.FragmentUiTask
import app.ui.adapter.FileAdapter
import app.ui.binding.DialogFileInfoBinding
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

suspend fun updateFileList(
    path: String,
    fragment: FolderListFragment,
) {
  // The folder list is built off the main thread, and the code after this resumes in the caller's
  // context to touch views.
  val list =
      withContext(Dispatchers.IO) { listFolders(path, fragment) }
  // A null card root only turns off the second path comparison below.
  val externalStoragePath = sdCardRoot(fragment.requireContext())
  val binding = fragment.binding
  // The button is hidden at the storage roots
  if ((path == Environment.getExternalStorageDirectory().absolutePath) ||
      (externalStoragePath != null && path == externalStoragePath)) {
    binding.leftButton.visibility = View.GONE
  } else {
    binding.leftButton.visibility = View.VISIBLE
  }
  val adapter = fragment.adapter
  FileAdapter.updateItems(adapter, list)
  // The shimmer is stopped before it is hidden, and the list appears only after the adapter has
  // received its items.
  binding.shimmerLayout.stopShimmer()
  binding.shimmerLayout.visibility = View.GONE
  binding.recyclerView.visibility = View.VISIBLE
}

/**
 * Returns directories first, then files, each sorted by the browser's sort key. It returns an
 * empty list when the folder has no visible entries and null when the folder cannot be read, and
 * each outcome posts its own state code to the UI on the main thread.
 */
suspend fun listFiles(browser: BrowseFragment): ArrayList<FileItem>? {
  val fileList = ArrayList<FileItem>()
  val directoriesList = ArrayList<FileItem>()
  val showHidden = browser.sharedPreferences.getBoolean("show_hidden_files", false)
  val dirPath = browser.currentPath ?: Environment.getExternalStorageDirectory().absolutePath
  val rootDir = File(dirPath)
  if (rootDir.canRead()) {
    var streamError: Exception? = null
    // On API 26 and above, one attribute read per entry gives its modification time, size and
    // type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      try {
        Files.newDirectoryStream(rootDir.toPath()).use { stream ->
          for (entryPath in stream) {
            val file: File
            try {
              file = entryPath.toFile()
              val attrs = Files.readAttributes(entryPath, BasicFileAttributes::class.java)
              val item = FileItem(file, attrs.lastModifiedTime().toMillis(), attrs.size(), attrs.isDirectory)
              // Hidden means only a leading dot, so ".nomedia" is skipped unless show_hidden_files
              // is true.
              if (!showHidden && file.name.startsWith(".")) continue
              if (attrs.isDirectory) directoriesList.add(item) else fileList.add(item)
            } catch (_: Exception) {
              val f = entryPath.toFile()
              if (!showHidden && f.name.startsWith(".")) continue
              val item = FileItem(f, f.lastModified(), f.length(), f.isDirectory)
              if (f.isDirectory) directoriesList.add(item) else fileList.add(item)
            }
          }
        }
      } catch (err: Exception) {
        // A failure in opening or iterating the stream is recorded for the fallback below instead
        // of ending the function.
        streamError = err
      }
    }
    // Falls back to File.listFiles when the directory stream is unavailable or fails
    if (streamError != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      streamError?.printStackTrace()
      // Entries read before the stream failed are listed again below.
      directoriesList.clear()
      fileList.clear()
      // File.listFiles returns null for an unreadable directory or an I/O error, and orEmpty turns
      // that into no iterations, which then leads to the empty-folder branch.
      for (file in rootDir.listFiles().orEmpty()) {
        if (!showHidden && file.name.startsWith(".")) continue
        val item = FileItem(file, file.lastModified(), file.length(), file.isDirectory)
        if (file.isDirectory) directoriesList.add(item) else fileList.add(item)
      }
    }
    if (fileList.isEmpty() && directoriesList.isEmpty()) {
      withContext(Dispatchers.Main, StateViewUpdater(browser, null, 2) as suspend CoroutineScope.() -> Any?)
      return fileList
    }
    // Directories and files are sorted separately with the comparators of the current sort type
    when (browser.sortBy.ordinal) {
      0 -> {
        if (directoriesList.size > 1) directoriesList.sortWith(FileComparator(14))
        if (fileList.size > 1) fileList.sortWith(FileComparator(15))
      }
      1 -> {
        if (directoriesList.size > 1) directoriesList.sortWith(FileComparator(16))
        if (fileList.size > 1) fileList.sortWith(FileComparator(17))
      }
      2 -> {
        if (directoriesList.size > 1) directoriesList.sortWith(FileComparator(18))
        if (fileList.size > 1) fileList.sortWith(FileComparator(19))
      }
      3 -> {
        if (directoriesList.size > 1) directoriesList.sortWith(FileComparator(20))
        if (fileList.size > 1) fileList.sortWith(FileComparator(21))
      }
      else -> throw NoWhenBranchMatchedException()
    }
    // Reversal runs on each list separately, so directories still come before files in descending
    // order.
    if (!browser.sortAscending) {
      Collections.reverse(directoriesList)
      Collections.reverse(fileList)
    }
    val combined = ArrayList<FileItem>()
    combined.addAll(directoriesList)
    combined.addAll(fileList)
    withContext(Dispatchers.Main, StateViewUpdater(browser, null, 0) as suspend CoroutineScope.() -> Any?)
    return combined
  }
  withContext(Dispatchers.Main, StateViewUpdater(browser, null, 1) as suspend CoroutineScope.() -> Any?)
  return null
}

/**
 * Waits 500 ms, then calls processNextPending until the pending collection is empty or the scope's
 * job is no longer active. A scope with no Job skips the cancellation check.
 */
suspend fun watchPending(scope: CoroutineScope, browser: BrowseFragment) {
  delay(500L)
  while (true) {
    val job = scope.coroutineContext[Job]
    if (job != null && !job.isActive) break
    // The emptiness check holds the pendingOperations monitor.
    val pendingEmpty = synchronized(browser.pendingOperations) { browser.pendingOperations.isEmpty() }
    if (pendingEmpty) break
    browser.processNextPending()
  }
}

suspend fun updateStorage(browser: BrowseFragment, path: String) {
  try {
    val externalStoragePath = sdCardRoot(browser.requireContext())
    // The match is by prefix, so a path like "<card root>/DCIM" measures the card, and any other
    // path measures primary external storage.
    val storagePath = if (externalStoragePath != null && path.startsWith(externalStoragePath))
        externalStoragePath
    else
        Environment.getExternalStorageDirectory().absolutePath
    val stat = StatFs(storagePath)
    val totalSpace = stat.totalBytes
    val freeSpace = stat.availableBytes
    // The percentage is truncated, so 9.9 GB free of 100 GB gives 9 and marks storage as low. A
    // total of zero gives 0, which avoids dividing by zero.
    val freePercentage = if (totalSpace > 0) ((freeSpace.toDouble() / totalSpace) * 100).toInt() else 0
    val totalFormatted = Formatter.formatFileSize(browser.requireContext(), totalSpace)
    val freeFormatted = Formatter.formatFileSize(browser.requireContext(), freeSpace)
    browser.isStorageLow = freePercentage < 10
    withContext(Dispatchers.Main, FragmentUiTask(browser, freeFormatted, totalFormatted, null, 7))
  } catch (err: Exception) {
    err.printStackTrace()
    browser.isStorageLow = false
    withContext(Dispatchers.Main, StateViewUpdater(browser, null, 4) as suspend CoroutineScope.() -> Any?)
  }
}

/**
 * Same flow as updateFileList, but the left button's visibility is not touched.
 */
suspend fun updateShimmerList(fragment: FolderListFragment, path: String) {
  val items =
      withContext(Dispatchers.IO) { listFolders(path, fragment) }
  val adapter = fragment.adapter
  FileAdapter.updateItems(adapter, items)
  val binding = fragment.binding
  binding.shimmerLayout.stopShimmer()
  binding.shimmerLayout.visibility = View.GONE
  binding.recyclerView.visibility = View.VISIBLE
}

suspend fun updateChecksums(file: File, binding: DialogFileInfoBinding) {
  val coroutine =
      ChecksumTask(file, binding.md5Progress, binding.sha1Progress, binding.sha256Progress, null)
  // The ChecksumTask is the flow's producer block. flowOn runs it on Dispatchers.IO, while
  // ChecksumResultCollector receives each value in the caller's context.
  flow(coroutine)
      .flowOn(Dispatchers.IO)
      .collect(ChecksumResultCollector(1, binding))
}

/**
 * emit suspends until the collector has handled the value.
 */
suspend fun emitValue(collector: FlowCollector<Any?>, value: Any?) {
  collector.emit(value)
}
