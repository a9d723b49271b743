package app.filebrowser

import android.view.View
import app.ui.binding.DialogFileInfoBinding
import kotlinx.coroutines.flow.FlowCollector

/** Puts the digests of ChecksumTask (MD5, SHA-1, SHA-256) into the file info dialog (mode 1). */
class ChecksumResultCollector(private val mode: Int, private val binding: DialogFileInfoBinding) :
    FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        binding.md5Checksum.text = value[0]
        binding.sha1Checksum.text = value[1]
        binding.sha256Checksum.text = value[2]
        listOf(binding.md5Progress, binding.sha1Progress, binding.sha256Progress).forEach { it.visibility = View.GONE }
    }
}
