package com.bradara.android.core.component.ui.compose.switcher

import androidx.annotation.DrawableRes

/**
 * One row of a switcher list: a unique id, the title and an optional subtitle, and its picture,
 * an image (any data Coil loads) with an icon drawable shown while it loads or when it has none.
 */
interface SwitcherItem<T> {
    fun id(): String

    fun title(): String

    fun subtitle(): String?

    @DrawableRes
    fun iconRes(): Int?

    fun imageUrl(): Any?
}
