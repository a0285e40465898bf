/*
 * Describes an event header with a left info title and icon, primary and secondary text, a
 * drawable icon and an optional team badge URL.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.header

import androidx.annotation.DrawableRes
import com.bradara.feature.common.components.dialog.BottomSheetDialogData.Icon.IconRes

/**
 * The DrawableRes annotation lets Android lint check that iconResId is passed a drawable resource
 * id rather than an arbitrary Int.
 */
data class PkMmlHeaderEventData(
    val leftInfoTitle: String,
    val leftInfoIcon: IconRes,
    val eventPrimaryText: String,
    val eventSecondaryText: String,
    @DrawableRes val iconResId: Int,
    val teamBadgeUrl: String?,
)
