/*
 * Carries the URL and id of a still image used as match media.
 */
package com.bradara.feature.common.components.playerofthematch.model

data class ImageMedia(
   val imageUrl: String,
   val imageId: String
) : MediaInfo()
