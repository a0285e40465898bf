/*
 * Declares the serializable shape of one story as read by kotlinx.serialization, binding each JSON
 * key by its SerialName to a property and decoding publishAt through LongSerializer2.
 */
package com.torsano.remote.dtos

import com.torsano.remote.serializers.LongSerializer2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys id, title, profilePictureUrl, initialPage, timestamp, thumbnails and sortOrder have no
 * default, so a payload missing any of them fails to decode. isLive and isPinned fall back to
 * false only when their key is absent. An explicit JSON null leaves them null.
 */
@Serializable
internal data class StoryDto(
    @SerialName("id")
    val id: String,
    @SerialName("title")
    val title: String,
    @SerialName("titles")
    val titles: StoryTitlesDto? = null,
    @SerialName("profilePictureUrl")
    val profilePictureUrl: String,
    @SerialName("initialPage")
    val initialPage: Int,
    @SerialName("timestamp")
    val timestamp: String,
    @SerialName("thumbnails")
    val thumbnails: ThumbnailsDto,
    @SerialName("sortOrder")
    val sortOrder: Int,
    @SerialName("categories")
    val categories: List<StoryCategoryDto> = emptyList(),
    @SerialName("isLive")
    val isLive: Boolean? = false,
    @SerialName("isPinned")
    val isPinned: Boolean? = false,
    @SerialName("chipText")
    val chipText: String? = null,
    @SerialName("customLiveChipText")
    val customLiveChipText: String? = null,
    @SerialName("publishAt")
    @Serializable(with = LongSerializer2::class)
    val publishAt: Long? = null,
    @SerialName("pages")
    val pageDtos: List<PageDto> = emptyList(),
    @SerialName("metadata")
    val metadata: Map<String, String>? = emptyMap(),
    @SerialName("eyebrow")
    val eyebrow: String? = null,
)
