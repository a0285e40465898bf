package com.bradara.android.core.ui.card.statistics.datahelper

import android.graphics.drawable.Drawable

/** Collects the picture settings of a statistics card; what is not set stays null. */
class StatisticsInnerCardConfigBuilder {
    var imageUrlTemplate: String? = null
    var logoShape: LogoShape? = null
    var placeholderDrawable: Drawable? = null
    var logoDrawable: Drawable? = null

    fun build() = StatisticsInnerCardConfig(imageUrlTemplate, logoShape, placeholderDrawable, logoDrawable)

    enum class LogoShape {
        CIRCLE,
    }
}
