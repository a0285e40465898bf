package com.bradara.calmetra.uclfantasy.business.domain.config

import java.io.Serializable

/**
 * One slide of the end-of-tournament carousel.
 */
data class EotSlider(
    val imgVersion: Double,
    val sliderDescription: String,
    val sliderHeading: String,
    val uri: String
) : Serializable
