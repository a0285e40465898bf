package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * Where the ads come from, as the settings send it.
 */
@Serializable
internal enum class AdSourceDto {
    NoAds,
    IntegratingApp,
    Storyteller,
}
