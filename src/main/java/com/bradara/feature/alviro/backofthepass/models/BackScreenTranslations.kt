/*
 * Holds the three translated labels shown on the back of the pass.
 */
package com.bradara.feature.alviro.backofthepass.models

data class BackScreenTranslations(
    val contactSupport: String,
    val freeTravelConditions: String,
    val alviRoId: String
)
