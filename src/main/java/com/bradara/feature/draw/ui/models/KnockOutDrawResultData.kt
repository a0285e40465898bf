package com.bradara.feature.draw.ui.models

/**
 * Holds a mutable ArrayList; changing it after creation alters equals and hashCode.
 */
data class KnockOutDrawResultData(val data: ArrayList<KnockoutPairUiData>) : DrawResultData()
