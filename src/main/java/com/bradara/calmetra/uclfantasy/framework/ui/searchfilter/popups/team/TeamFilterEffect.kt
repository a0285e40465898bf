package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect

/** One-off effects of the team filter sheet; its view model sends none yet. */
sealed class TeamFilterEffect : UiEffect
