package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * Top-level wrapper whose required "data" key holds a single VideoDetailData.
 */
@JsonClass(generateAdapter = true)
data class VideoDetailModel(val data: VideoDetailData)
