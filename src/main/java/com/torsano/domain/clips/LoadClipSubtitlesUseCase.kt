/*
 * Reads a clip's subtitle file into a list of ClipSubtitle cues. The repository supplies the file
 * path, and the file is then read line by line on the parse use case's I/O dispatcher. A small
 * state machine expects an identifier line, then a "start --> end" timing line, then text lines,
 * and treats a blank line as the end of the cue. Any exception while reading the file is logged
 * and yields an empty list.
 */
package com.torsano.domain.clips

import com.torsano.data.clips.ClipRepositoryImpl
import com.torsano.domain.clips.entities.ClipSubtitle
import com.torsano.domain.clips.ports.ClipsRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LoadClipSubtitlesUseCase @Inject constructor(
    private val clipsRepository: ClipsRepository,
    private val parseClipSubtitleFromFileUseCase: ParseClipSubtitleFromFileUseCase
) {

    /**
     * Carrega o arquivo de legenda de um clipe e o transforma
     * na lista de legendas do clipe
     */
    suspend fun loadSubtitles(clipId: String): List<ClipSubtitle> {
        // The cast throws ClassCastException for any other repository type. A null path returns an
        // empty list before the dispatcher is switched.
        val filePath =
            (clipsRepository as ClipRepositoryImpl).getSubtitlePath(clipId)
                ?: return emptyList()

        return withContext(parseClipSubtitleFromFileUseCase.ioDispatcher) {
            val subtitles = mutableListOf<ClipSubtitle>()
            var currentId: String? = null
            var currentStart: String? = null
            var currentEnd: String? = null
            val textBuilder = StringBuilder()
            var isReadingSubtitle = false

            try {
                // useLines closes the file even when parsing throws.
                File(filePath).useLines { lines ->
                    lines.forEach { line ->
                        when {
                            // A blank line ends the cue. Cues with no text or missing times are
                            // dropped, and the state resets for the next identifier.
                            isReadingSubtitle && line.isBlank() -> {
                                isReadingSubtitle = false
                                if (textBuilder.isNotEmpty() && currentStart != null && currentEnd != null) {
                                    // These vars are captured and changed inside the lambda, so
                                    // Kotlin cannot smart-cast them; that is why !! is needed
                                    // despite the null check.
                                    subtitles.add(
                                        ClipSubtitle(
                                            cueIdentifier = currentId,
                                            startTime = currentStart!!,
                                            endTime = currentEnd!!,
                                            text = textBuilder.toString().trim()
                                        )
                                    )
                                }
                                textBuilder.clear()
                                currentId = null
                                currentStart = null
                                currentEnd = null
                            }

                            isReadingSubtitle -> {
                                if (textBuilder.isNotEmpty()) {
                                    textBuilder.append("\n")
                                }
                                // Each text line is trimmed and joined to the others with
                                // newlines, so the lines "Hello" and " world " become Hello and
                                // world on separate lines.
                                textBuilder.append(line.trim())
                            }

                            currentId == null -> {
                                if (line.isNotBlank()) {
                                    // Blank lines that come before an identifier are skipped.
                                    currentId = line.trim()
                                }
                            }

                            currentStart == null -> {
                                // Only a line with exactly one " --> " counts as a timing line;
                                // "00:01 --> 00:02 align:start" gives endTime "00:02 align:start".
                                // Other lines are ignored while waiting for a timing line.
                                val parts = line.split(" --> ")
                                if (parts.size == 2) {
                                    currentStart = parts[0].trim()
                                    currentEnd = parts[1].trim()
                                    isReadingSubtitle = true
                                }
                            }

                            else -> {}
                        }
                    }
                }
            } catch (e: Exception) {
                parseClipSubtitleFromFileUseCase.loggingService.error(
                    msg = "Failed to parse subtitle file",
                    prefix = "Storyteller",
                    throwable = e
                )
                // Cues collected before the failure are discarded.
                return@withContext emptyList()
            }

            // Adiciona a última legenda se existir
            if (textBuilder.isNotEmpty() && currentStart != null && currentEnd != null) {
                // Emits the final cue when the file has no trailing blank line.
                subtitles.add(
                    ClipSubtitle(
                        cueIdentifier = currentId,
                        startTime = currentStart!!,
                        endTime = currentEnd!!,
                        text = textBuilder.toString().trim()
                    )
                )
            }

            subtitles
        }
    }
}
