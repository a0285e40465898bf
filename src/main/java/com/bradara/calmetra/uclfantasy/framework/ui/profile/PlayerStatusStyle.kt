/*
 * Bundles one drawable icon, a label and three color resource ids for text, icon and background,
 * styling a player status.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class PlayerStatusStyle(
    @DrawableRes val icon: Int,
    val label: String,
    @ColorRes val textColorResId: Int,
    @ColorRes val iconColorResId: Int,
    @ColorRes val bgColorResId: Int,
)
