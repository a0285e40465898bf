package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper

import java.io.Serializable

/** Where a tap on a match row leads: nowhere, the key events, or the build-up and line-up pages. */
sealed class MatchLink : Serializable {
    data object NoLink : MatchLink()
    data object KeyEvent : MatchLink()
    data object MatchBuildUpAndLineUp : MatchLink()
}
