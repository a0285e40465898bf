/*
 * Routes many small single-argument callbacks through one class. The index given at construction
 * selects a branch of invoke, which casts the untyped argument to the type that branch expects and
 * then acts on it. The branches build Compose modifiers and a kotlinx serial descriptor, read
 * localized text and measured heights, forward clicks and URLs to league dashboard handlers, and
 * open a team detail screen. An instance holds no state besides the index, so one object can be
 * invoked repeatedly. Callers must pass an argument of the type their index casts to, or the cast
 * throws ClassCastException.
 */
package app.league.lambdas

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.layout.p
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.e
import androidx.compose.ui.unit.dp
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.ShimmerModifierFactory
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.homefeed.data.legacy.teasers.InjuredPlayerViewModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.calmetra.bracket.core.showcase.noOpStringCallback
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.onPlayerCardClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.onPlayerUrlClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.onStatsCardClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.onStatsUrlClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.onTeamCardClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.onOverallStatsValueClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.onTopPerformerUrlClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.standing.onMemberClick
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlin.Result

// Shared single-argument function; index selects which lambda body runs
class LeagueLambdaDispatcher(val index: Int) : (Any?) -> Any? {
    /**
     * Indices 0 to 28 each have their own branch, and any other value, including negative ones,
     * falls to the semantics branch at the end. Casts to generic types such as Map.Entry<String,
     * Any?> or KeyframesSpecConfig<Float> check only the outer type at runtime.
     */
    override fun invoke(arg: Any?): Any? {
        when (index) {
            // Branches 0 and 1 take the result but return Unit whatever it holds, success or
            // failure.
            0 -> { val value = arg as Result<Unit>; return Unit }
            1 -> { val value = arg as Result<Unit>; return Unit }
            2 -> {
                val modifier = arg as Modifier
                // composed defers building the modifier until it is used in composition, where
                // ShimmerModifierFactory(1) produces it; NoInspectorInfo attaches no inspector
                // data.
                return modifier.composed(NoInspectorInfo, ShimmerModifierFactory(1))
            }
            3 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // Describes two Long fields, and the last argument sets optionality: epochSeconds
                // is required, while nanosecondsOfSecond may be absent when decoding.
                builder.element("epochSeconds", Long.serializer().descriptor, emptyList(), false)
                builder.element("nanosecondsOfSecond", Long.serializer().descriptor, emptyList(), true)
                return Unit
            }
            // Branches 4 and 5 return the localized text, or an empty string when LanguageHelper
            // finds none, so the caller always gets a String.
            4 -> { val vm = arg as InjuredPlayerViewModel; return LanguageHelper.getLocalized(vm.localizedText) ?: "" }
            5 -> { val vm = arg as InjuredPlayerViewModel; return LanguageHelper.getLocalized(vm.localizedText) ?: "" }
            6 -> {
                // Fills the Float keyframes config in place with the fixed values 400, 0, 0.0f and
                // 1.0f, then returns Unit.
                val config = arg as KeyframesSpec.KeyframesSpecConfig<Float>
                config.a = 400
                config.b = 0
                config.a(0, 0.0f).b = EasingKt.d
                config.a(400, 1.0f).b = EasingKt.d
                return Unit
            }
            // Branches 7 to 11 forward a card or URL to a dashboard click handler and return
            // whatever that handler returns.
            7 -> { val card = arg as LeagueMDStatsCardUiModel; return onStatsCardClick(card) }
            8 -> { val url = arg as String; return onStatsUrlClick(url) }
            9 -> { val card = arg as LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel; return onPlayerCardClick(card) }
            10 -> { val url = arg as String; return onPlayerUrlClick(url) }
            11 -> { val card = arg as LeagueMDStatsCardUiModel.MDTeamStatCardUiModel; return onTeamCardClick(card) }
            // Here, as in branches 14, 18 to 21 and 25, only the cast runs: a wrong argument type
            // still throws, and the result is Unit.
            12 -> { val standing = arg as GroupStandingUIModel; return Unit }
            13 -> {
                val team = arg as StandingsTeamRowDataModel
                // Looks up the team-detail opener from the core configuration singleton on each
                // call and passes it the row's team, competition and season identifiers.
                UefaCoreConfiguration.getInstance().openers.teamDetailOpener().openTeamDetail(
                    team.teamId,
                    team.competitionId,
                    team.seasonYear
                )
                return Unit
            }
            14 -> { val isLive = arg as Boolean; return Unit }
            // Forwards the action URL to noOpStringCallback and returns its result.
            15 -> { val actionUrl = arg as String; return noOpStringCallback(actionUrl) }
            16 -> {
                val it = arg as AppCompatActivity
                // The dialog is built on the given activity with fixed English title and message
                // strings, not translated ones.
                AlertDialog.Builder(it).setTitle("Something went wrong").setMessage("We could not get your Firebase Token. Please try again.").e()
                return Unit
            }
            // The argument is the modifier to extend, not a padding value; the 10.dp amount is
            // fixed.
            17 -> { val padding = arg as Modifier; return padding.p(10.dp) }
            18 -> {
                val it = arg as GroupStandingUIModel
                return Unit
            }
            19 -> {
                val it = arg as StandingsTeamRowDataModel
                return Unit
            }
            20 -> {
                val url = arg as String
                return Unit
            }
            21 -> {
                val url = arg as String
                return Unit
            }
            22 -> { val value = arg as String; return onOverallStatsValueClick(value) }
            23 -> { val ignoredUrl = arg as String; return onTopPerformerUrlClick(ignoredUrl) }
            // Returns the measured height, an Int boxed into Any?.
            24 -> { val item = arg as Measured; return item.measuredHeight }
            25 -> { val x = arg as Int; return Unit }
            26 -> { val item = arg as MemberUiItem; return onMemberClick(item) }
            // Branches 27 and 28 format an entry as key=value, so an entry ("id", 7) gives "id=7",
            // and a null value prints as "id=null".
            27 -> { val entry = arg as Map.Entry<String, Any?>; return "${entry.key}=${entry.value}" }
            28 -> { val entry = arg as Map.Entry<String, Any?>; return "${entry.key}=${entry.value}" }
            else -> {
                // Default branch for every index not listed above; it acts on the semantics
                // receiver and returns Unit.
                val semantics = arg as SemanticsPropertyReceiver
                semantics.e()
                return Unit
            }
        }
    }
}
