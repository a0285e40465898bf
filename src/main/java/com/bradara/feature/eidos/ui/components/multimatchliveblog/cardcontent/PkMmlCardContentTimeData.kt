/*
 * Pairs a drawable resource icon with an optional composable text slot and optional match score
 * data.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.cardcontent

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

data class PkMmlCardContentTimeData(
    @DrawableRes
    val icon: Int,
    val text: @Composable (() -> Unit)?,
    val matchUnitData: PkMmlMatchUnitData?,
)
