/*
 * Packs many small single-argument callbacks into one `Function1` class, with the behaviour chosen
 * by a fixed index. Some branches set semantics or navigation-argument properties, some wrap a
 * `Modifier`, and some pull a field out of a model. Others build a player comparison model, return
 * a fixed grid span, or send a swipe tracking event. Every branch casts its untyped argument
 * first, so an argument of the wrong type throws before any work is done. Branches with only side
 * effects return Unit, the rest return the derived value, and because `index` is the only state,
 * one instance can be reused for any number of calls.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.e
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.android.core.component.ui.compose.ComposedModifierLambda
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.playerranking.api.models.LogoSize
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel

/**
 * Single-argument callbacks used across several screens; [index] selects the behaviour.
 */
class StandingsFunction1Lambda(val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The string nav type is read on every call, although only branches 11, 12, 13 and the
        // else branch use it.
        val stringType = NavType.StringType
        when (index) {
            // Branches 0 and 1 are identical: each calls `e` on the semantics receiver and returns
            // Unit.
            0 -> {
                (p1 as SemanticsPropertyReceiver).e()
                return Unit
            }
            1 -> {
                (p1 as SemanticsPropertyReceiver).e()
                return Unit
            }
            2 -> {
                // The incoming modifier is extended through `composed`, with `NoInspectorInfo` as
                // the inspector info and a `ComposedModifierLambda` built with selector 1 as the
                // factory.
                return (p1 as Modifier).composed(NoInspectorInfo, ComposedModifierLambda(1))
            }
            3 -> {
                // This branch only checks the type and discards the result, like branches 4, 5, 6,
                // 19, 20 and 22.
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            4 -> {
                p1 as GroupStandingUIModel
                return Unit
            }
            5 -> {
                p1 as Stats.Type
                return Unit
            }
            6 -> {
                p1 as String
                return Unit
            }
            7 -> {
                // Branches 7 and 8 both return the modifier drawn at 30 percent opacity.
                return (p1 as Modifier).alpha(0.3f)
            }
            8 -> {
                return (p1 as Modifier).alpha(0.3f)
            }
            9 -> {
                val it = p1 as PlayerRanking
                // Only the player id is returned, for example as a stable key for the ranking
                // item.
                return it.player.id
            }
            10 -> {
                val ranking = p1 as PlayerRanking
                val player = ranking.player
                val team = player.team
                val teamId = team?.id
                // The localized name falls back to an empty string when the lookup returns null.
                val name = LanguageHelper.getLocalized(
                    Validator.buildValidEnumMap(player.names, Language::class.java)
                ) ?: ""
                // The team name is empty when the player has no team, and in that case `teamId` is
                // null as well.
                val teamName = if (team != null) team.getLocalizedName() else ""
                val position = PlayerFieldPosition.fromPosition(player.fieldPosition)
                // Only the first context's competition id is kept, and it is null when the player
                // has no contexts.
                val competitionId = player.contexts.map { it.competition.id }.firstOrNull()
                // Prefer the smallest available team logo
                val logo = team?.let { Validator.buildValidEnumMap(it.logos, LogoSize::class.java)[LogoSize.SMALL] }
                    ?: team?.let { Validator.buildValidEnumMap(it.logos, LogoSize::class.java)[LogoSize.MEDIUM] }
                    ?: team?.let { Validator.buildValidEnumMap(it.logos, LogoSize::class.java)[LogoSize.LARGE] }
                // The logo is null when there is no team or none of the three sizes is present;
                // with only MEDIUM and LARGE entries, MEDIUM is picked. The enum map is rebuilt
                // for each size that is tried, and the last argument is always null.
                return StatsComparisonPlayerDataModel(
                    player.id,
                    teamId,
                    name,
                    teamName,
                    position,
                    competitionId,
                    logo,
                    null
                )
            }
            11 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = stringType
                // Only this argument is made nullable; branches 12, 13 and the else branch leave
                // `nullable` at its default of false.
                builder.nullable = true
                return Unit
            }
            12 -> {
                (p1 as NavArgumentBuilder).type = stringType
                return Unit
            }
            13 -> {
                (p1 as NavArgumentBuilder).type = stringType
                return Unit
            }
            14 -> {
                p1 as LazyGridItemSpanScope
                // The item spans four cells whatever the scope's line span is; branches 15, 16, 17
                // and 24 return the same span.
                return GridItemSpan(4)
            }
            15 -> {
                p1 as LazyGridItemSpanScope
                return GridItemSpan(4)
            }
            16 -> {
                p1 as LazyGridItemSpanScope
                return GridItemSpan(4)
            }
            17 -> {
                p1 as LazyGridItemSpanScope
                return GridItemSpan(4)
            }
            18 -> {
                val action = p1 as String
                // The action string is used twice: once as the second field, and once paired with
                // "interaction" in the call to `n.r`.
                GlobalTrackerHelper.Swipe.track(
                    SwipeTrackingDefinition(
                        "swipe_carousel",
                        action,
                        "stats",
                        androidx.media3.exoplayer.hls.n.r("interaction", action),
                        null
                    )
                )
                return Unit
            }
            19 -> {
                p1 as Stats.Type
                return Unit
            }
            20 -> {
                p1 as Stats.Type
                return Unit
            }
            21 -> {
                val it = p1 as StatsCardItemData
                // The card's name, points and rank value are passed in that order.
                return androidx.compose.material.k2.n(it.name, it.points, it.rankValue)
            }
            22 -> {
                p1 as Boolean
                return Unit
            }
            23 -> {
                // The group's players list is returned as is.
                return (p1 as FieldPositionGroupDataModel).players
            }
            24 -> {
                p1 as LazyGridItemSpanScope
                return GridItemSpan(4)
            }
            25 -> {
                p1 as KeyStepsUIModel.UIStep
                // Every step passes, since no field of the step is read.
                return true
            }
            26 -> {
                return (p1 as RoundParticipants).teams
            }
            27 -> {
                val it = p1 as com.bradara.feature.common.api.competition.models.team.Team
                // A UEFA team flagged as a placeholder gives false, as does any real team from
                // another confederation.
                return !it.isPlaceHolder && it.confederationType == Confederation.UEFA
            }
            28 -> {
                // Returns the team id, for example to key items in a list.
                return (p1 as com.bradara.feature.common.api.competition.models.team.Team).id
            }
            else -> {
                (p1 as NavArgumentBuilder).type = stringType
                // Every index outside 0 to 28, including negative ones, sets the string type and
                // leaves `nullable` unchanged.
                return Unit
            }
        }
    }
}
