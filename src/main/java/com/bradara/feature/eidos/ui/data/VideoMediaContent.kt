/*
 * Holds the media data for one video in an article: a required image URL and indicator drawable,
 * plus optional caption, sponsor, source and size.
 */
package com.bradara.feature.eidos.ui.data

import androidx.annotation.DrawableRes
import java.util.Date

data class VideoMediaContent(
    val imageUrl: String,
    val caption: String?,
    @DrawableRes val videoIndicatorResId: Int,
    val contentSubType: String?,
    val publicationDate: Date?,
    val sponsor: String?,
    val source: String?,
    val resourceId: String?,
    val width: Double?,
    val height: Double?,
) : ArticleMediaContent()
