/*
 * Immutable set of link screen colors that also pre-builds primary and secondary ColorStateList
 * tints for image views.
 */
package com.torsano.ui.link

import android.content.res.ColorStateList

internal data class ColorPack(
    val primary: Int,
    val secondary: Int,
    val background: Int,
    val progress: Int,
    val progressBackground: Int,
) {
    val primaryTint = ColorStateList.valueOf(primary)
    val secondaryTint = ColorStateList.valueOf(secondary)
}
