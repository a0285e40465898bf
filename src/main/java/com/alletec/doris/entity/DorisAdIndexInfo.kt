package com.alletec.doris.entity

/**
 * The place of an ad in its break: adPosition counts from 1, totalAds is the break's ad count
 * (-1 when unknown).
 */
data class DorisAdIndexInfo(val adPosition: Int, val totalAds: Int) {
    /** The break's ad count, as the ad handler reads it. */
    val adCount: Int get() = totalAds

    /** The ad's place in its break, as analytics report it as the ad sequence. */
    val adIndex: Int get() = adPosition
}
