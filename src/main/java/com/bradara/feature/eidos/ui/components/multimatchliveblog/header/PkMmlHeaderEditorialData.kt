/*
 * Holds editorial header content where only the primary text is required; the secondary text,
 * editor image URL, left info title and left info icon may each be null.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.header

import com.bradara.feature.common.components.dialog.BottomSheetDialogData.Icon.IconRes

data class PkMmlHeaderEditorialData(
    val editorialPrimaryText: String,
    val editorialSecondaryText: String?,
    val editorImageUrl: String?,
    val leftInfoTitle: String?,
    val leftInfoIcon: IconRes?,
)
