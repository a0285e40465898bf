/*
 * Immutable model of one bottom-bar entry: menu id, label and icon.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home

import androidx.annotation.DrawableRes

data class BottomMenu(
    val id: Int,
    val label: String,
    @DrawableRes val iconResId: Int
)
