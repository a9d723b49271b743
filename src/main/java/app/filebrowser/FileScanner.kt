/*
 * Recursively walks a directory tree depth-first and collects every file and folder whose name
 * contains the keywords, ignoring case, into one caller-owned list. Checks for excluded paths,
 * hidden names and cancellation run before each entry. Matching folders are added before their
 * contents. The shared LongRef holds the time of the last progress emission across all recursive
 * calls, so copies of the list reach the collector at most about once every 300 ms.
 */
package app.filebrowser

import android.content.Context
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import java.io.File
import app.model.FileItem

object FileScanner {

    /**
     * 递归扫描目录，查找文件名包含指定搜索关键词的文件
     * @param context 上下文
     * @param showHiddenFiles 是否显示隐藏文件
     * @param keywords 搜索关键词
     * @param list 存储搜索结果的列表
     * @param lastUpdateTime 上次更新进度的时间戳引用
     * @param progressPublisher 进度回调（每300ms更新一次）
     * @param dir 当前扫描的目录
     */
    @JvmStatic
    suspend fun scanDirectory(
        context: Context,
        showHiddenFiles: Boolean,
        keywords: String,
        list: MutableList<FileItem>,
        lastUpdateTime: Ref.LongRef,
        progressPublisher: FlowCollector<List<FileItem>>,
        dir: File
    ) {
        // listFiles returns null when dir is not a readable directory, so such a folder adds
        // nothing and the scan moves on.
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (isExcludedPath(context, file.absolutePath))
                continue
            // 不显示隐藏文件时跳过以"."开头的文件
            if (!showHiddenFiles && file.name.startsWith("."))
                continue
            // 协程已取消时停止扫描
            if (!coroutineContext.isActive)
                // This exits only the current level; each parent loop checks isActive again at its
                // next entry, so cancellation unwinds one level at a time.
                return
            // Folders are always descended into, even when their own name does not match.
            if (file.isDirectory) {
                // With empty keywords, contains is true for every name, so every visited entry is
                // added.
                if (file.name.contains(keywords, ignoreCase = true)) {
                    list.add(
                        FileItem(
                            file = file,
                            lastModified = file.lastModified(),
                            size = file.length(),
                            isDirectory = file.isDirectory
                        )
                    )
                    val currentTime = System.currentTimeMillis()
                    // 每300ms执行一次进度更新
                    if (currentTime - lastUpdateTime.element > 300) {
                        // toList emits a copy, so later adds do not change a snapshot already
                        // sent. Example: with the last emission at 1000, a match at 1250 emits
                        // nothing, and a match at 1301 emits and stores 1301.
                        progressPublisher.emit(list.toList())
                        lastUpdateTime.element = currentTime
                    }
                }
                // 递归扫描当前目录
                scanDirectory(
                    context,
                    showHiddenFiles,
                    keywords,
                    list,
                    lastUpdateTime,
                    progressPublisher = progressPublisher,
                    dir = file
                )
            } else {
                // Plain files are only matched by name, with no recursion.
                if (file.name.contains(keywords, ignoreCase = true)) {
                    list.add(
                        FileItem(
                            file = file,
                            lastModified = file.lastModified(),
                            size = file.length(),
                            isDirectory = file.isDirectory
                        )
                    )
                    val currentTime = System.currentTimeMillis()
                    // 每300ms执行一次进度更新
                    if (currentTime - lastUpdateTime.element > 300) {
                        progressPublisher.emit(list.toList())
                        lastUpdateTime.element = currentTime
                    }
                }
            }
        }
    }

}
