package com.bradara.calmetra.uclfantasy.business.domain.overview

/**
 * One slide of the overview's end-of-tournament carousel: its picture, heading and text.
 */
data class EotSliderUiModel(
    val imageUrl: String,
    val title: String,
    val desc: String
)
