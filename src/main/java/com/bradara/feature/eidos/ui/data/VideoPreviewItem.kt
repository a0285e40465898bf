/*
 * Describes a video preview entry in an article. It carries separate locked and unlocked indicator
 * drawables alongside the videoIsUnlocked flag; resourceId and competitionId are required, while
 * footer, source, sponsor, date and size may be null.
 */
package com.bradara.feature.eidos.ui.data

import androidx.annotation.DrawableRes
import java.util.Date

data class VideoPreviewItem(
    val content: String,
    val footer: String?,
    val source: String?,
    @DrawableRes val lockedVideoIndicatorResId: Int,
    @DrawableRes val unlockedVideoIndicatorResId: Int,
    val videoIsUnlocked: Boolean,
    val contentSubType: String?,
    val publicationDate: Date?,
    val resourceId: String,
    val sponsor: String?,
    val width: Double?,
    val height: Double?,
    val competitionId: String,
) : ArticleItem()
