/*
 * Holds one tag's title, optional icon and three colors, each a resource id with an optional
 * alpha.
 */
package com.bradara.android.core.component.ui.compose.tag

data class TagDefinition(
    val key: String,
    val title: String,
    val bgColor: ColorDefinition,
    val tintColor: ColorDefinition,
    val contentColor: ColorDefinition,
    val iconResId: Int?
) {
    companion object {}

    data class ColorDefinition(
        val solidColorResId: Int,
        val alpha: Float?,
    )

}
