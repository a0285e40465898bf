/*
 * A single function object that runs one of many unrelated one-argument operations, chosen by the
 * fixed idx it was built with. Each branch casts the untyped argument to the type its call needs,
 * so passing any other type throws ClassCastException. Indexes 4 to 17 pass a SQLiteConnection to
 * a DAO helper, and the others work on strings, models, UI configuration receivers or numbers. Any
 * idx outside 0 to 28 falls to the last branch, which treats the argument as an Int.
 */
package com.bradara.features.stats.competition.repository

import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.configureJson
import com.bradara.calmetra.bracket.core.db.dao.LeaderboardDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.LeaguesDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PointsBreakdownDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PointsPhaseDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PointsSlotDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.PredictedSlotTeamDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.QuestionPredictionsDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.SeasonLeaderboardDao_Impl
import com.bradara.calmetra.bracket.core.db.dao.TeamDao_Impl
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.PointsPhaseFull
import com.bradara.calmetra.bracket.core.screens.dialogs.LeagueActionData
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.phaseNameAbbrOrDefault
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.phaseNameOrDefault
import com.bradara.calmetra.bracket.core.screens.leagues.ignoreLeague
import com.bradara.calmetra.bracket.core.screens.leagues.isValidLeagueCode
import com.bradara.calmetra.bracket.core.ui.configureKeyframes
import com.bradara.calmetra.bracket.core.ui.configureSemantics
import com.bradara.calmetra.bracket.core.ui.emptySemantics
import com.bradara.calmetra.bracket.core.ui.halve
import com.bradara.calmetra.bracket.core.ui.identity
import com.bradara.calmetra.bracket.core.ui.onActivityResult
import com.bradara.calmetra.bracket.core.ui.passThroughInt
import kotlinx.serialization.json.JsonBuilder

// Shared single-argument lambda; idx selects which body runs.
class SwitchInvoker(
    val idx: Int,
) : (Any?) -> Any? {
    /**
     * The result is whatever the chosen call returns, typed as Any?, so callers must cast it back
     * themselves.
     */
    override fun invoke(arg: Any?): Any? =
        when (idx) {
            // Indexes 0 and 1 run the same body and both return the argument's name property.
            0 -> (arg as StatsRequestOptionalField).name
            1 -> (arg as StatsRequestOptionalField).name
            // Only this branch passes the argument through without a cast, so it accepts any
            // value, including null.
            2 -> API.alwaysTrue(arg)
            3 -> (arg as JsonBuilder).configureJson()
            // From here through index 17 the argument must be a SQLiteConnection, and the DAO
            // helper's result is returned unchanged.
            4 -> LeaderboardDao_Impl.clearAllRows(arg as SQLiteConnection)
            5 -> LeaguesDao_Impl.clearLeagues(arg as SQLiteConnection)
            6 -> PointsBreakdownDao_Impl.clearBreakdowns(arg as SQLiteConnection)
            7 -> PointsBreakdownDao_Impl.getOneBreakdown(arg as SQLiteConnection)
            8 -> PointsPhaseDao_Impl.clearPhases(arg as SQLiteConnection)
            9 -> PointsPhaseDao_Impl.selectAllPhases(arg as SQLiteConnection)
            10 -> PointsSlotDao_Impl.clearSlots(arg as SQLiteConnection)
            11 -> PredictedSlotTeamDao_Impl.selectAllTeams(arg as SQLiteConnection)
            12 -> PredictedSlotTeamDao_Impl.clearAll(arg as SQLiteConnection)
            13 -> QuestionPredictionsDao_Impl.clearPredictions(arg as SQLiteConnection)
            14 -> QuestionPredictionsDao_Impl.selectAllPredictions(arg as SQLiteConnection)
            15 -> SeasonLeaderboardDao_Impl.deleteAll(arg as SQLiteConnection)
            16 -> SeasonLeaderboardDao_Impl.selectFirst(arg as SQLiteConnection)
            17 -> TeamDao_Impl.queryAllTeams(arg as SQLiteConnection)
            // Indexes 18 and 22 both require a String argument.
            18 -> LeagueActionData.acceptAny(arg as String)
            19 -> (arg as PointsPhaseFull).phaseNameAbbrOrDefault()
            20 -> (arg as PointsPhaseFull).phaseNameOrDefault()
            21 -> (arg as League).ignoreLeague()
            22 -> (arg as String).isValidLeagueCode()
            23 -> (arg as SemanticsPropertyReceiver).emptySemantics()
            24 -> (arg as SemanticsPropertyReceiver).configureSemantics()
            // Indexes 25 and the fallback both unbox an Int, so a null argument fails the cast.
            25 -> (arg as Int).identity()
            26 -> (arg as KeyframesSpec.KeyframesSpecConfig<*>).configureKeyframes()
            27 -> (arg as ActivityResult).onActivityResult()
            // A Float argument is required here; a boxed Int or Double throws ClassCastException.
            28 -> (arg as Float).halve()
            else -> (arg as Int).passThroughInt()
        }
}
