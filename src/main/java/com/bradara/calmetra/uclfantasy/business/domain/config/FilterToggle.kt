package com.bradara.calmetra.uclfantasy.business.domain.config

import java.io.Serializable

/**
 * One choice of the player filter's toggle, with its label keys.
 */
data class FilterToggle(
    val value: Int,
    val displayTransKey: String,
    val transKey: String,
    val isVisible: Boolean
) : Serializable
