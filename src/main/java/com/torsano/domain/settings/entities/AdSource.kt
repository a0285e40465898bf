package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/**
 * Who supplies ads: nobody, the integrating app (through its delegate or ad modules), or
 * Storyteller's own ad server.
 */
@Serializable
enum class AdSource {
    NoAds,
    IntegratingApp,
    Storyteller,
}
