/*
 * Holds one settings entry: title, display options with defaults, an optional drawable and its
 * click callback.
 */
package com.bradara.android.core.ui.profile.models

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

data class ProfileSettingUiModel(
    val title: String,
    val showDetailDisclosure: Boolean = true,
    @ColorInt val titleTextColor : Int = Color.White.toArgb(),
    @param:DrawableRes val imageResId: Int? = null,
    val onClickListener: () -> Unit
)
