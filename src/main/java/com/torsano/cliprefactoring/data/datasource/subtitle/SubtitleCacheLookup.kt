/*
 * Returns the absolute path of a named subtitle file in a dedicated subdirectory of the app cache,
 * creating that directory when it is absent. A missing file, a zero-length file or any thrown
 * exception gives null.
 */
package com.torsano.cliprefactoring.data.datasource.subtitle

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Subtitle Cache Lookup
 *
 * @return cache file path or null
 */
internal class SubtitleCacheLookup(
    private val storage: SubtitleStorage,
    private val fileName: String
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ): String? {
        return runCatching {
            val cacheDir = File(storage.context.cacheDir, "storyteller_subtitle_cache").apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            val file = File(cacheDir, fileName)
            // A zero-length file counts as a miss, so an empty file is treated like no file.
            if (file.exists() && file.length() > 0) {
                file.absolutePath
            } else {
                null
            }
        }.getOrNull()
    }
}
