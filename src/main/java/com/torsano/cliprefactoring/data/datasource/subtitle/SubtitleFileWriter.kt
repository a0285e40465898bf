package com.torsano.cliprefactoring.data.datasource.subtitle

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Subtitle File Writer
 *
 * Saves the subtitle stream into the cache directory unless a non-empty copy already exists
 *
 * @return cached file path or null
 */
internal class SubtitleFileWriter(
    private val storage: SubtitleStorage,
    private val fileName: String,
    private val content: InputStream
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): String? {
        // A failed write returns null and may leave a partial file behind.
        return runCatching {
            val cacheDir = File(storage.context.cacheDir, "storyteller_subtitle_cache").apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            val file = File(cacheDir, fileName)
            // A non-empty existing file is kept and content is not read; only the output stream is
            // closed here.
            if (file.exists() && file.length() > 0) {
                file.absolutePath
            } else {
                // Not cached yet: write the stream to the cache file
                FileOutputStream(file).use { output -> content.copyTo(output) }
                // An empty stream still returns this path, though lookups treat the zero-length
                // file as missing.
                file.absolutePath
            }
        }.getOrNull()
    }
}
