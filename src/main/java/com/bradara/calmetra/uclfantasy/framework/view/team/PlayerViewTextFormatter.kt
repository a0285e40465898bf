/*
 * Builds display strings for player views from translations held in the injected Store: matchday
 * labels, euro amounts in millions, lines naming the opponent, and points. The getters read the
 * Store on each access, so their output follows its current translations and config.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
data class PlayerViewTextFormatter @Inject constructor(private val store: Store) {
    val outText: String
        get() = store.playerTranslations.out

    fun formatMdString(matchday: Int): String {
        // The format has no separator, so the translated md prefix runs straight into the number.
        return String.format("%s%s", store.getTranslation("md"), matchday.toString())
    }

    @Suppress("KotlinConstantConditions")
    fun formatCurrencyValueString(value: Float): String {
        val formatter: DecimalFormat = NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat
        // Replaces the locale's currency prefixes and suffixes, so every locale prints a leading
        // euro sign, with the minus placed before it.
        formatter.setPositivePrefix("€")
        formatter.setNegativePrefix("-€")
        formatter.setNegativeSuffix("")
        formatter.setPositiveSuffix("")
        // Shows no decimals when scaleTo's untrimmed text ends in ".0", and otherwise keeps one
        // digit.
        formatter.maximumFractionDigits = if (value.scaleTo(trimTrailingZero = false).endsWith(".0")) 0 else 1
        return String.format("%s%s", formatter.format(value), store.playerTranslations.million)
    }

    @Suppress("KotlinConstantConditions")
    fun formatVsMatchString(vsCCode: String, result: String? = null): String {
        return if (result != null) {
            String.format("%s %s (%s)", store.playerTranslations.vs, vsCCode, result)
        } else {
            String.format("%s %s", store.playerTranslations.vs, vsCCode)
        }
    }

    fun formatPtsString(points: Float): String {
        return String.format("%s %s", points.scaleTo(), store.getTranslation(points.getPtsTransKey()) { "pts" })
    }

    val placeHolderPlayerJerseyImgUrl: String?
        get() = store.config?.placeHolderPlayerJerseyImgUrl
}
