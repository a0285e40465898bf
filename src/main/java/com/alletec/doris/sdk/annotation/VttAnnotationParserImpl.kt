package com.alletec.doris.sdk.annotation

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches annotation VTT files and reads their cues.
 */
class VttAnnotationParserImpl {

    @JvmField
    val fetcher = Fetcher(OkHttpClient())

    /** Loads a VTT file's text; null when the answer is not successful. */
    class Fetcher(private val client: OkHttpClient) {
        fun fetch(url: String): String? =
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
    }

    /** One cue: its start in seconds and its text (lines joined by a newline). */
    data class RawAnnotation(val time: Double, val text: String)

    companion object {
        private const val ARROW = "-->"

        /**
         * Reads the cues of a WebVTT text, keyed by their order (0, 1, ...). A block without a
         * timing line (the header, notes, styles) is skipped.
         */
        @JvmStatic
        fun parse(vtt: String): Map<Int, RawAnnotation> {
            val cues = LinkedHashMap<Int, RawAnnotation>()
            for (block in vtt.replace("\r\n", "\n").split(Regex("\n\\s*\n"))) {
                val lines = block.lines().filter { it.isNotBlank() }
                val timing = lines.indexOfFirst { it.contains(ARROW) }
                if (timing < 0) continue
                val start = parseTime(lines[timing].substringBefore(ARROW).trim()) ?: continue
                cues[cues.size] = RawAnnotation(start, lines.drop(timing + 1).joinToString("\n").trim())
            }
            return cues
        }

        /** "hh:mm:ss.ttt" or "mm:ss.ttt" in seconds; null when it is no time. */
        private fun parseTime(value: String): Double? {
            val parts = value.split(':')
            if (parts.size !in 2..3) return null
            var seconds = 0.0
            for (part in parts) {
                seconds = seconds * 60 + (part.toDoubleOrNull() ?: return null)
            }
            return seconds
        }
    }
}
