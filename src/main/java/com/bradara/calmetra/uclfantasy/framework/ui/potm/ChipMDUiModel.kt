/*
 * A matchday chip, pairing its matchday id with the label shown for it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.potm

data class ChipMDUiModel(
    val mdId: Int,
    val label: String
)
