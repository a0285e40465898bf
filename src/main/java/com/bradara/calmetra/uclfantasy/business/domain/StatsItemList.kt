package com.bradara.calmetra.uclfantasy.business.domain

import androidx.annotation.ColorRes

/**
 * One row of the team comparison: the stat's label (with an optional small line under it), and
 * for each side a large value with an optional small line.
 */
data class StatsItemList(
    val statsTypeLabel: String,
    val statsSmallLabel: String?,
    val youLargeLabel: StatsCompareTitleText,
    val youSmallLabel: String?,
    val opponentLargeLabel: StatsCompareTitleText,
    val opponentSmallLabel: String?
)

/** The large value of a comparison row: plain text, text on a coloured badge, or text with one styled part. */
sealed class StatsCompareTitleText {
    data class Text(val text: String) : StatsCompareTitleText()

    data class TextWithBackground(
        val text: String,
        @ColorRes val textColorId: Int,
        @ColorRes val bgColorId: Int
    ) : StatsCompareTitleText()

    /** [spannedText], where it stands in [text], is drawn in its own colour and size (when given). */
    data class SpannableText(
        val text: String,
        val spannedText: String?,
        @ColorRes val spannedTextColor: Int?,
        val spannedTextSizeInSP: Int?
    ) : StatsCompareTitleText()
}

fun String.toStatsItemDefaultTitle(): StatsCompareTitleText = StatsCompareTitleText.Text(this)

fun String.toStatsItemTextWithBackground(@ColorRes textColorId: Int, @ColorRes bgColorId: Int): StatsCompareTitleText =
    StatsCompareTitleText.TextWithBackground(this, textColorId, bgColorId)
