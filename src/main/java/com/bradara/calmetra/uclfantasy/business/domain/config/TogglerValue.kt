package com.bradara.calmetra.uclfantasy.business.domain.config

import java.io.Serializable

/**
 * One choice of the pitch's bottom toggle (price, points, fixtures...), with its translation key
 * and the value the game stores for it. [transText] is the label in the app's language, set when
 * the toggles are shown.
 */
data class TogglerValue(
    val text: String,
    val transKey: String,
    val value: Int,
    val trackingValue: String = ""
) : Serializable {
    var transText: String = ""
}
