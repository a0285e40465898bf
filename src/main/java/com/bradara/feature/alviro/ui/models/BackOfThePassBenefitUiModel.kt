/*
 * A back-of-pass benefit with optional text and validities, each holding an optional description
 * and a people count kept as a string.
 */
package com.bradara.feature.alviro.ui.models

data class BackOfThePassBenefitUiModel(
    val title: String?,
    val description: String?,
    val backOfThePassValidities: List<BackOfThePassValidities>
) {
    data class BackOfThePassValidities(
        val backOfThePassDescription: String?,
        val noOfPeople: String?,
    )
}
