package com.bradara.calmetra.uclfantasy.framework.helper.compose

import com.bradara.calmetra.uclfantasy.business.Store

/**
 * Points with their unit, such as "12 pts", "1 pt" or "-3 pts"; whole values show without
 * decimals, others with one.
 */
fun Number.withPointsLabel(store: Store): String {
    val value = toDouble()
    val text = if (value % 1.0 == 0.0) value.toLong().toString() else "%.1f".format(value)
    val unit = if (value == 1.0) store.playerTranslations.pt else store.playerTranslations.pts
    return "$text $unit"
}
