/*
 * Fixture entries in the profile sheet are either an announced match carrying its score strip,
 * status and detail flag, or a placeholder holding HTML text.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture

sealed class FixtureUiData {

    data class AnnouncedFixture(
        val fixture: Fixture,
        val scoreStrip: PlayerPopupScoreStrip,
        val matchStatus: PlayerPopupMatchStatus,
        val isFixtureDetailAvailable: Boolean
    ) : FixtureUiData()

    data class TBCFixture(val htmlText: String) : FixtureUiData()
}
