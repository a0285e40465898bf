package com.bradara.calmetra.uclfantasy.framework.ui.matches

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent

/** The matches screen's events: the view model sends FetchMatches itself when it starts. */
sealed class MatchesEvent : UiEvent {
    object FetchMatches : MatchesEvent()
}
