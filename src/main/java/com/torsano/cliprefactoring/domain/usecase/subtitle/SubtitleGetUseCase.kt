package com.torsano.cliprefactoring.domain.usecase.subtitle

import com.torsano.cliprefactoring.data.datasource.subtitle.SubtitleCacheLookup
import com.torsano.cliprefactoring.data.datasource.subtitle.SubtitleFileWriter
import com.torsano.cliprefactoring.data.datasource.subtitle.SubtitleStorage
import com.torsano.cliprefactoring.data.remote.api.RawUrlApi
import com.torsano.domain.clips.ParseClipSubtitleFromFileUseCase
import com.torsano.domain.clips.VttCueParser
import com.torsano.domain.clips.entities.ClipSubtitle
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * The cues of a clip's WebVTT subtitle file at [getSubtitles]'s url: read from the subtitle cache
 * when a copy is there, else downloaded into it first. A failed download or read gives no cues.
 */
internal class SubtitleGetUseCase(
    private val storage: SubtitleStorage,
    private val api: RawUrlApi,
    private val parser: ParseClipSubtitleFromFileUseCase,
) {
    suspend fun getSubtitles(url: String): List<ClipSubtitle> = withContext(parser.ioDispatcher) {
        // One cache file for each subtitle url.
        val fileName = "${url.hashCode().toUInt()}.vtt"
        val path = SubtitleCacheLookup(storage, fileName)(this)
            ?: api.fetchRawUrl(url).getOrNull()?.use { body ->
                SubtitleFileWriter(storage, fileName, body.byteStream())(this)
            }
            ?: return@withContext emptyList()
        val cues = ArrayList<ClipSubtitle>()
        try {
            val parse = VttCueParser(Ref.BooleanRef(), StringBuilder(), cues, Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef())
            File(path).forEachLine(action = parse)
            // Closes a last cue that no blank line follows.
            parse("")
        } catch (e: Exception) {
            parser.loggingService.error("Failed to parse subtitle file", "Storyteller", e)
            return@withContext emptyList()
        }
        cues
    }
}
