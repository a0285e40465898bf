package com.bradara.calmetra.uclfantasy.framework.helper.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey

/**
 * Points with their unit, such as "12 pts", "1 pt" or "-3 pts"; whole values show without
 * decimals, others with one.
 */
fun Number.withPointsLabel(store: Store): String =
    "${pointsText()} ${if (toDouble() == 1.0) store.playerTranslations.pt else store.playerTranslations.pts}"

/**
 * The same label in a composable, with the unit from the translations that the screen hands down.
 */
@Composable
@ReadOnlyComposable
fun Number.withPointsLabel(): String =
    "${pointsText()} ${getTranslation(getPtsTransKey(), if (toDouble() == 1.0) "pt" else "pts")}"

/**
 * The label for [points], or "-" when there are none.
 */
@Composable
@ReadOnlyComposable
@JvmName("pointsLabelOf")
fun withPointsLabel(points: Number?): String = points?.withPointsLabel() ?: "-"

private fun Number.pointsText(): String {
    val value = toDouble()
    return if (value % 1.0 == 0.0) value.toLong().toString() else "%.1f".format(value)
}
