package com.bradara.calmetra.uclfantasy.framework.ui.matches

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect

/** One-off effects of the matches screen; its view model sends none. */
sealed class MatchesEffect : UiEffect
