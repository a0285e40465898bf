/*
 * Describes a spacer row by its height dimension resource, which defaults to the profile spacing
 * height.
 */
package com.bradara.android.core.ui.view

import androidx.annotation.DimenRes
import com.bradara.euro2016.R

data class SpacingViewModel(@DimenRes val heightDimenRes: Int = R.dimen.profile_spacing_item_height)
