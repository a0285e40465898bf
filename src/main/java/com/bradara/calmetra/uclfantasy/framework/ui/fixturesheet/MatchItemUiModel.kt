/*
 * Models the rows of a fixture list: date headers, matches, and transfer and substitution deadline
 * rows. Each subclass passes its own fixed FixtureItemUiType to the sealed parent, so code holding
 * any row can read viewType to choose a layout without checking the subclass.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchLink
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchStatus
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.ScoreUi
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every property value it holds is serializable
 * as well.
 */
sealed class MatchItemUiModel(val viewType: FixtureItemUiType) : Serializable {

    data class MatchDateItem(
        val date: String,
    ) : MatchItemUiModel(FixtureItemUiType.MATCH_DATE_TIME_ITEM)

    data class MatchItem(
        val mdId: Int,
        val match: Match,
        val goalEvent: Event<Boolean> = Event(false),
        val matchStatus: MatchStatus?,
        val matchBuildUpUrl: String,
        val matchLineUpUrl: String,
        val scoreUi: ScoreUi,
        val matchLink: MatchLink,
        val aggregateScore: String?,
    ) : MatchItemUiModel(FixtureItemUiType.MATCH_ITEM)

    data class TransferWindowItem(
        val title: String,
        val deadlineDateTime: String,
    ) : MatchItemUiModel(FixtureItemUiType.TRANS_WINDOW_ITEM)

    data class SubstitutionWindowItem(
        val title: String,
        val deadlineDateTime: String,
    ) : MatchItemUiModel(FixtureItemUiType.SUBS_WINDOW_ITEM)
}
