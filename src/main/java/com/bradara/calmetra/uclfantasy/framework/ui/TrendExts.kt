/*
 * Maps each TrendEnum value to a drawable resource id; the when has no else branch, so a new enum
 * value fails compilation until it is mapped here.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum

fun TrendEnum.getDrawableResId(): Int {
    return when (this) {
        TrendEnum.UP -> R.drawable.uclfantasy_ic_league_trend_up
        TrendEnum.NEUTRAL -> R.drawable.uclfantasy_ic_round_horizontal_rule_24
        TrendEnum.DOWN -> R.drawable.uclfantasy_ic_league_trend_down
    }
}
