package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * The share method as the API sends it; mapped to ShareMethod by name.
 */
@Serializable
enum class ShareMethodDto {
    LINK,
}
