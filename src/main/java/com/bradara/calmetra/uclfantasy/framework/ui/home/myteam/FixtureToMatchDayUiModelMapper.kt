/*
 * Builds the match-day card model for one fixture. It reads that fixture's entry in the game day's
 * mdDetails and turns the entry's state code into a status line: a label, a date, or points. It
 * then marks the card as selected when the fixture's match day is the one to highlight.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserLeaderboardItemBundle
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import javax.inject.Inject

class FixtureToMatchDayUiModelMapper @Inject constructor() {

    fun toMatchDayUiModel(
        store: Store,
        fixture: Fixture,
        gameDay: GameDay?,
        validPhasePts: Int,
        captainMdDetail: OtherUserLeaderboardItemBundle? = null,
        playerViewTextFormatter: PlayerViewTextFormatter
    ): MatchDayUiModel {
        val apiMatchDayIds = gameDay?.mdDetails?.keys
        val mdDetail = gameDay?.mdDetails?.get(fixture.mdId.toString())
        // This is the last mdDetails key in the map's iteration order, parsed to Int. It is null
        // when gameDay is null, when there are no keys, or when the key is not numeric.
        val latestActiveMatchDayId = apiMatchDayIds?.lastOrNull()?.toIntOrNull()
        // The title comes from a translation key built as "md" plus the id, so mdId 3 looks up
        // "md3".
        val mdTitle = store.getTranslation(String.format("%s%s", "md", fixture.mdId.toString()))
        val mds = mdDetail?.mds
        // In the transfer state the user's own team (no captainMdDetail) shows a translated
        // prompt. With a captainMdDetail, the first match's local time is reformatted from
        // "MM/dd/yyyy HH:mm:ss" to day and short month, or "-" when that time is missing.
        val mdBoostStatus = if (mds == FixtureStates.TRANSFER.value) {
            if(captainMdDetail == null)  store.getTranslation("makeTransfersLabel")
            else (fixture.match)?.firstOrNull()?.dateTimeLocalWithOffset?.let { CalendarUtils.convertDateStringToSpecifiedDateString(it, "MM/dd/yyyy HH:mm:ss", "d MMM") } ?: "-"
        }
        else if (mds == FixtureStates.LIVE.value) {
            val totalPts = mdDetail?.pts?.toInt() ?: 0
            // Live points include the phase points: 40 md points plus 5 phase points give "45 "
            // followed by the translation for getPtsTransKey(45), or "pts" when there is none.
            String.format("%s %s", totalPts + validPhasePts, store.getTranslation(getPtsTransKey(totalPts + validPhasePts)) { "pts" })
        } else if (mds == FixtureStates.SUBSTITUTION.value) {
            if(captainMdDetail == null)  playerViewTextFormatter.formatPtsString(mdDetail?.pts?.toFloat() ?: 0f)
            else playerViewTextFormatter.formatPtsString(mdDetail?.pts?.toFloat() ?: 0f)
        } else if (mds == FixtureStates.VIEWPOINT.value) {
            playerViewTextFormatter.formatPtsString(mdDetail?.pts?.toFloat() ?: 0f)
        } else {
            (fixture.match)?.firstOrNull()?.dateTimeLocalWithOffset?.let { CalendarUtils.convertDateStringToSpecifiedDateString(it, "MM/dd/yyyy HH:mm:ss", "d MMM") } ?: "-"
        }

        val matchDayId = fixture.mdId ?: 0
        // Falls back to the latest key when there is no captain detail, when the captain's md is
        // not among the keys, or when the detail is a phase. For example, keys 1,2,3 with captain
        // md 5 select md 3.
        val captainMdId=
            if(captainMdDetail==null||apiMatchDayIds?.contains(captainMdDetail.mdId.toString()) != true||captainMdDetail.isPhase) latestActiveMatchDayId else captainMdDetail.mdId
        val isSelected = fixture.mdId == captainMdId
        return MatchDayUiModel(mdTitle,mdBoostStatus, mdDetail, fixture, matchDayId, isSelected)
    }
}
