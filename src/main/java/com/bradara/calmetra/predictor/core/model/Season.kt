package com.bradara.calmetra.predictor.core.model

import com.bradara.calmetra.ui.shared.model.Banners
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The season part of the session: the temporary landing page in force, if any, and the banners
 * that the screens show.
 */
@Serializable
data class Season(
    @SerialName("active_temp_landing_page") val activeTempLandingPage: String? = null,
    val banners: Banners? = null
)
