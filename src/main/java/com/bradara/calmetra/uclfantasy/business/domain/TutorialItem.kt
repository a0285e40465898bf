package com.bradara.calmetra.uclfantasy.business.domain

/** One page of the tutorial carousel: its title, three lines of text (translated) and its image. */
data class TutorialItem(
    val title: String,
    val subHeading1: String,
    val subHeading2: String,
    val imageUri: String,
    val subHeading3: String
)
