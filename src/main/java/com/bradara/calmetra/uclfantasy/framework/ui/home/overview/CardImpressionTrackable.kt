package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

/** A home card view holder that reports an impression when its card comes into view. */
interface CardImpressionTrackable {
    fun onCardImpression()
}
