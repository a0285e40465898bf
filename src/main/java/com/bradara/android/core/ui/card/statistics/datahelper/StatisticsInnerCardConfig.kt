package com.bradara.android.core.ui.card.statistics.datahelper

import android.graphics.drawable.Drawable

/**
 * How the rows of a statistics card show their pictures: imageUrlTemplate is filled per row (its
 * %s takes the id), the picture is clipped to logoShape and shows imageDrawable while it has none;
 * iconDrawable is drawn after each row's value. Built by StatisticsInnerCardConfigBuilder.
 */
class StatisticsInnerCardConfig(
    val imageUrlTemplate: String?,
    val logoShape: StatisticsInnerCardConfigBuilder.LogoShape?,
    val imageDrawable: Drawable?,
    val iconDrawable: Drawable?,
) {
    enum class CardType {
        NONE,
    }
}
