/*
 * Internal view of a livestream, plus a mapper to the public PlayByEarLivestream model.
 */
package de.obsavo.android.play_by_ear.sdk.core.domain

import de.obsavo.android.play_by_ear.sdk.core.data.JsonLanguage
import de.obsavo.android.play_by_ear.sdk.core.data.JsonRegion

interface Livestream {
    val token: String
    val startTime: Long
    val title: String
    val region: JsonRegion
    val language: JsonLanguage
    val listenerCount: Long
    val streamerId: Long
    val matchId: String?
}

/**
 * Copies every field except region, which the public model lacks, and maps the language's
 * nativeName to native.
 */
fun Livestream.toPlayByEarLivestream() = PlayByEarLivestream(
    token = token,
    startTime = startTime,
    title = title,
    language = PlayByEarLanguage(
        english = this.language.english,
        native = language.nativeName,
        code = language.code
    ),
    listenerCount = listenerCount,
    streamerId = streamerId,
    matchId = matchId,
)
