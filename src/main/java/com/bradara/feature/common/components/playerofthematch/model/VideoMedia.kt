/*
 * Describes a video by preview image and resource id; duration, width and height are optional
 * strings.
 */
package com.bradara.feature.common.components.playerofthematch.model

data class VideoMedia(
    val imageUrl: String,
    val resourceId: String,
    val duration: String?,
    val width: String?,
    val height: String?
) : MediaInfo()
