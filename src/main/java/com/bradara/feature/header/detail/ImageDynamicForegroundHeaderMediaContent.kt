/*
 * Header media pairing an optional foreground URL with a drawable-resource background, keeping the
 * base fading defaults.
 */
package com.bradara.feature.header.detail

import androidx.annotation.DrawableRes

internal data class ImageDynamicForegroundHeaderMediaContent(
    val foregroundUrl: String?,
    @DrawableRes val backgroundResId: Int
) : HeaderMediaContent()
