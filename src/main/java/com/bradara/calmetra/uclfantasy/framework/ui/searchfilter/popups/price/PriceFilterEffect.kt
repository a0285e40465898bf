package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect

/** One-off effects of the price filter sheet; its view model sends none yet. */
sealed class PriceFilterEffect : UiEffect
