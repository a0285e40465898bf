/*
 * Maps a page of a story, read from serialized remote data, to the domain Page. Optional keys fall
 * back to the defaults declared in PageDto. toPage then joins these fields with the story id, a
 * fallback share method, and the quiz and poll supplied by the caller, so the DTO itself carries
 * no engagement content.
 */
package com.torsano.remote.dtos

import com.torsano.cliprefactoring.data.remote.response.clip.ClipResponse
import com.torsano.domain.entities.pages.EngagementData
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.polls.Poll
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.settings.entities.ShareMethod
import kotlinx.serialization.Serializable

/**
 * Only id, url, showSwipeUpUi and skippable lack defaults, so input missing any of them fails to
 * deserialize; an explicit null timestamp is kept here and only becomes an empty string in toPage.
 */
@Serializable
internal data class PageDto(
    val id: String,
    val type: ClipMediaType = ClipMediaType.EMPTY,
    val url: String,
    val title: String? = null,
    val shareMethod: ShareMethodDto? = null,
    val playcardUrl: String = "",
    val showSwipeUpUi: Boolean,
    val duration: Int = 0,
    val skippable: Boolean,
    val deepLink: String = "",
    val background: BackgroundDto = BackgroundDto.DEFAULT,
    val engagementUnit: EngagementUnit? = null,
    val questionId: String? = null,
    val timestamp: String? = "",
    val metadata: Map<String, String>? = mapOf(),
    val subtitle: ClipResponse.Subtitle? = null,
    val action: ActionDto? = null,
) {
    /**
     * Each page comes out with ReadState.UNREAD whatever the input, and callers that pass no quiz
     * or poll get Quiz.EMPTY and Poll.EMPTY.
     */
    fun toPage(
        storyId: String,
        shareMethod: ShareMethod,
        quiz: Quiz = Quiz.EMPTY,
        poll: Poll = Poll.EMPTY,
    ): Page {
        // The DTO share method is matched to ShareMethod by its name, and the given quiz and poll
        // are the only engagement data carried over.
        return Page(
            id = id,
            storyId = storyId,
            type = type,
            url = url,
            title = title,
            playcardUrl = playcardUrl,
            showSwipeUpUi = showSwipeUpUi,
            duration = duration,
            readState = ReadState.UNREAD,
            skippable = skippable,
            deepLink = deepLink,
            // The page's own share method wins over the one passed in
            shareMethod = this.shareMethod?.let { ShareMethod.fromString(it.name) }
                ?: shareMethod,
            engagementData = EngagementData(
                quiz = quiz,
                poll = poll,
            ),
            timestamp = timestamp ?: "",
            metadata = metadata,
            background = background.toPageBackground(),
            action = action?.toAction(false),
        )
    }

    /**
     * Holds one optional vtt string, which is null when the key is absent.
     */
    @Serializable
    data class Subtitle(
        val vtt: String? = null
    )
}
