package com.torsano.domain.clips.entities

/**
 * One WebVTT cue of a clip's subtitles: its optional identifier, its start and end timestamps as
 * written in the file ("00:00:01.000"), and its text lines joined with "\n".
 */
data class ClipSubtitle(
    val cueIdentifier: String?,
    val startTime: String,
    val endTime: String,
    val text: String,
)
