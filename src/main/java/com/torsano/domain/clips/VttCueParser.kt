/*
 * Parses WebVTT one line per invoke, keeping the open cue's state in Ref holders that the caller
 * creates, so the state survives between calls. An identifier line, then a timing line, then text
 * lines make up a cue. A blank or WEBVTT line adds it to cues.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.entities.ClipSubtitle
import kotlin.jvm.internal.Ref

/**
 * Consumes WebVTT lines one at a time and adds each completed cue to [cues].
 */
internal class VttCueParser(
    private val inCue: Ref.BooleanRef,
    private val builder: StringBuilder,
    private val cues: ArrayList<ClipSubtitle>,
    private val identifier: Ref.ObjectRef<String?>,
    private val startTime: Ref.ObjectRef<String?>,
    private val endTime: Ref.ObjectRef<String?>
) : (String) -> Unit {
    override fun invoke(rawLine: String) {
        val isEnd = rawLine.startsWith("WEBVTT")
        if (isEnd || rawLine.isBlank()) {
            // A cue whose text is still empty stays open. The last cue is added only if a blank or
            // WEBVTT line follows it.
            if (inCue.element && builder.isNotEmpty()) {
                cues.add(
                    ClipSubtitle(
                        cueIdentifier = identifier.element,
                        startTime = startTime.element!!,
                        endTime = endTime.element!!,
                        text = builder.toString().trim()
                    )
                )
                identifier.element = null
                startTime.element = null
                endTime.element = null
                inCue.element = false
                builder.setLength(0)
            }
        } else if (rawLine.contains("-->")) {
            // This needs single spaces around the arrow; "a-->b" splits into one part, so parts[1]
            // throws.
            val parts = rawLine.split(" --> ")
            startTime.element = parts[0].trim()
            // Trailing cue settings are dropped: "00:04.000 align:start" gives "00:04.000".
            endTime.element = parts[1].trim().takeWhile { !it.isWhitespace() }
            inCue.element = true
        } else if (inCue.element) {
            builder.append(rawLine.trim()).append("\n")
        } else {
            // Any other line outside a cue, such as a header line, overwrites the identifier, so
            // only the last one before the timing line is kept.
            identifier.element = rawLine.trim()
        }
    }
}
