package app.model

import java.io.File

/** One entry of a listing: the file with the attributes read when it was listed. */
data class FileItem(
    @JvmField val file: File,
    @JvmField val lastModified: Long,
    @JvmField val size: Long,
    @JvmField val isDirectory: Boolean,
)
