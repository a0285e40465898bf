package com.bradara.calmetra.uclfantasy.business.domain.config

import java.io.Serializable

/**
 * A scoring rule whose points differ by position (goalkeeper, defender, midfielder, forward).
 */
data class Section1(
    val def: String,
    val fallback: String,
    val fwd: String,
    val gk: String,
    val mid: String,
    val transKey: String,
    /** The rule's text in the current language, set by HowToScoreViewModel. */
    val translation: String? = null
) : Serializable

/**
 * A scoring rule with the same points for every position.
 */
data class Section2(
    val fallback: String,
    val pointsTrans: String,
    val ptFallback: String,
    val pts: String,
    val transKey: String,
    /** Points with their translated unit, set by HowToScoreViewModel. */
    val pointsText: String? = null,
    /** The rule's text in the current language, set by HowToScoreViewModel. */
    val transLabel: String? = null
) : Serializable
