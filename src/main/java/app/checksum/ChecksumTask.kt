/*
 * Computes the MD5, SHA-1 and SHA-256 of one file in a single pass. invoke feeds each buffer to
 * all three digests and posts the read percentage to the three bars, so it may run off the main
 * thread. At the end of the stream it emits all three digests once.
 */
package app.checksum

import com.google.android.material.progressindicator.LinearProgressIndicator
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads [file] once for its MD5, SHA-1 and SHA-256, moving the three progress bars as it goes, and
 * emits the three digests in that order as lowercase hex.
 */
class ChecksumTask(
    private val file: File,
    private val md5Progress: LinearProgressIndicator,
    private val sha1Progress: LinearProgressIndicator,
    private val sha256Progress: LinearProgressIndicator,
    completion: Continuation<*>?,
) : suspend (FlowCollector<List<String>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<String>>) {
        val digests = listOf("MD5", "SHA-1", "SHA-256").map { MessageDigest.getInstance(it) }
        // For an empty file the loop never runs, so no progress is posted; the floor of 1 only
        // guards the division.
        val total = file.length().coerceAtLeast(1)
        var read = 0L
        var shown = -1
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            var count = input.read(buffer)
            while (count >= 0) {
                digests.forEach { it.update(buffer, 0, count) }
                read += count
                // With a 200 KiB file, reads ending at 64, 128, 192 and 200 KiB give 32, 64, 96
                // and 100 percent.
                val percent = (read * 100 / total).toInt()
                if (percent != shown) {
                    shown = percent
                    listOf(md5Progress, sha1Progress, sha256Progress).forEach { bar -> bar.post { bar.progress = percent } }
                }
                count = input.read(buffer)
            }
        }
        collector.emit(digests.map { digest -> digest.digest().joinToString("") { "%02x".format(it) } })
    }
}
