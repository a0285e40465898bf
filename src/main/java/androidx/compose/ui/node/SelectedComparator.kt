/*
 * Orders unrelated element types by one rule chosen per instance, covering layout nodes, integer
 * pairs, playlist attributes, ad images, cache spans, match rounds, player statistics,
 * colon-prefixed strings, files, standings, simulator rows and injured players. Each branch casts
 * both arguments to the same type, so every element in a sort must match the kind chosen at
 * construction.
 */
package androidx.compose.ui.node

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.alletec.doris.common.ad.sdk.AdvertBreakClip
import com.getstoryteller.media3.datasource.cache.CacheSpan
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.ui.view.InjuriesView
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.homefeed.data.legacy.teasers.InjuredPlayerViewModel
import com.bradara.feature.match.ui.data.legacy.RoundDataModelImpl
import com.bradara.feature.simulator.data.data.SimulatorDataRow
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.stats.common.models.PlayerStatistic
import java.io.File
import java.nio.charset.Charset
import java.text.Collator
import java.util.Comparator
import kotlin.Pair

// Holds several comparators; the constructor argument selects which one compare() applies.
class SelectedComparator(@JvmField val kind: Int) : Comparator<Any?> {

    /**
     * Any kind outside 0 to 16, including negatives, falls to the injured-player ordering; an
     * argument of the wrong type throws ClassCastException.
     */
    override fun compare(o: Any?, o1: Any?): Int {
        return when (kind) {
            0 -> {
                val layoutNode = o as LayoutNode
                val layoutNode2 = o1 as LayoutNode
                val noIntrinsicsMeasurePolicy: LayoutNode.NoIntrinsicsMeasurePolicy = LayoutNode.K0
                val key = layoutNode.W.p.Q
                val key2 = layoutNode2.W.p.Q
                // Equal keys fall back to comparing N() results, so nodes are ordered by key first
                // and N() second.
                if (key == key2) layoutNode.N().compareTo(layoutNode2.N()) else key.compareTo(key2)
            }
            1 -> {
                val pair = o as Pair<*, *>
                val pair2 = o1 as Pair<*, *>
                (pair.second as Number).toInt() - (pair.first as Number).toInt() -
                    ((pair2.second as Number).toInt() - (pair2.first as Number).toInt())
            }
            2 -> HlsMediaPlaylist.Interstitial.a(
                o as HlsMediaPlaylist.ClientDefinedAttribute,
                o1 as HlsMediaPlaylist.ClientDefinedAttribute
            )
            3 -> {
                val clickFallbackImage = o as AdvertBreakClip.ClickFallbackImage
                val clickFallbackImage2 = o1 as AdvertBreakClip.ClickFallbackImage
                // Descending by area. A 100x50 image (5000) against a 10x10 image (100) gives 100
                // - 5000, which is negative, so larger images come first.
                clickFallbackImage2.width * clickFallbackImage2.height - clickFallbackImage.width * clickFallbackImage.height
            }
            4 -> {
                val cacheSpan = o as CacheSpan
                val cacheSpan2 = o1 as CacheSpan
                val stamp = cacheSpan.f
                val stamp2 = cacheSpan2.f
                // Ascending by f, and equal f values defer to CacheSpan's own compareTo.
                if (stamp - stamp2 == 0L) cacheSpan.compareTo(cacheSpan2) else if (stamp < stamp2) -1 else 1
            }
            5 -> {
                val round: RoundDataModelImpl? = (o as HistoryMatchViewModel).matchData().match.round
                val round2: RoundDataModelImpl? = (o1 as HistoryMatchViewModel).matchData().match.round
                // A missing round on either side makes the pair compare equal.
                if (round == null || round2 == null) {
                    0
                } else {
                    // Descending by order. Orders 3 and 5 give 5 - 3 = 2, so the round with order
                    // 5 comes first.
                    round2.order - round.order
                }
            }
            6 -> {
                val playerStatistic = o as PlayerStatistic
                val playerStatistic2 = o1 as PlayerStatistic
                // Missing goal counts count as 0, and a missing player or name counts as an empty
                // string.
                val goals = playerStatistic.goals ?: 0
                val goals2 = playerStatistic2.goals ?: 0
                val player: Player? = playerStatistic.player
                val name = player?.localizedName2 ?: ""
                val player2: Player? = playerStatistic2.player
                val name2 = player2?.localizedName2 ?: ""
                // Descending by goals, and ties fall to a default-locale Collator at strength 0
                // (primary), which ignores accent and case differences.
                if (goals2 != goals) {
                    goals2 - goals
                } else {
                    val collator = Collator.getInstance()
                    collator.setStrength(0)
                    collator.compare(name, name2)
                }
            }
            7 -> {
                val split = (o as String).split(":")
                val split2 = (o1 as String).split(":")
                // Ascending by the integer before the first colon, so "9:15" precedes "10:30" (9 -
                // 10 = -1). A string without a colon is parsed whole, and non-digit text throws
                // NumberFormatException.
                split[0].toInt() - split2[0].toInt()
            }
            8 -> {
                val file = o as File
                val file2 = o1 as File
                val charset: Charset = CrashlyticsReportPersistence.e
                // Descending by file name, using String's ordinal, case-sensitive ordering.
                file2.name.compareTo(file.name)
            }
            9 -> {
                val file3 = o as File
                val file4 = o1 as File
                val charset2: Charset = CrashlyticsReportPersistence.e
                val length = CrashlyticsReportPersistence.f
                // Only the first f characters of each name are compared, and a name shorter than f
                // throws StringIndexOutOfBoundsException.
                val substring = file3.name.substring(0, length)
                val substring2 = file4.name.substring(0, length)
                substring.compareTo(substring2)
            }
            10 -> {
                val rank = (o as StandingsTeamRowDataModel).teamRankInfo.rank
                // A missing rank becomes Int.MAX_VALUE so unranked teams sort after ranked ones.
                // For example, rank 3 against null gives 3 - MAX_VALUE, a negative result.
                val rankValue = rank ?: Int.MAX_VALUE
                val rank2 = (o1 as StandingsTeamRowDataModel).teamRankInfo.rank
                rankValue - (rank2 ?: Int.MAX_VALUE)
            }
            11 -> {
                val simulatorDataRow = o as SimulatorDataRow
                val simulatorDataRow2 = o1 as SimulatorDataRow
                (simulatorDataRow.homeGoals + simulatorDataRow.awayGoals - simulatorDataRow.goalsConceded)
                    .compareTo(simulatorDataRow2.homeGoals + simulatorDataRow2.awayGoals - simulatorDataRow2.goalsConceded)
            }
            // Ascending by away goals alone.
            12 -> (o as SimulatorDataRow).awayGoals.compareTo((o1 as SimulatorDataRow).awayGoals)
            13 -> {
                val simulatorDataRow3 = o as SimulatorDataRow
                val simulatorDataRow4 = o1 as SimulatorDataRow
                (simulatorDataRow3.homeGoals + simulatorDataRow3.awayGoals)
                    .compareTo(simulatorDataRow4.homeGoals + simulatorDataRow4.awayGoals)
            }
            // Ascending by combined home and away wins.
            14 -> {
                val simulatorDataRow5 = o as SimulatorDataRow
                val simulatorDataRow6 = o1 as SimulatorDataRow
                (simulatorDataRow5.homeWins + simulatorDataRow5.awayWins)
                    .compareTo(simulatorDataRow6.homeWins + simulatorDataRow6.awayWins)
            }
            15 -> (o as SimulatorDataRow).awayWins.compareTo((o1 as SimulatorDataRow).awayWins)
            // Ascending by localized team name, using ordinal String comparison, which is
            // case-sensitive, unlike the collator branches.
            16 -> (o as SimulatorDataRow).team.teamNameLocalized.compareTo((o1 as SimulatorDataRow).team.teamNameLocalized)
            else -> {
                val injuredPlayerViewModel = o as InjuredPlayerViewModel
                val injuredPlayerViewModel2 = o1 as InjuredPlayerViewModel
                val itemCount = InjuriesView.itemCount
                // Player names go through LanguageHelper.getLocalized before the primary-strength
                // collator compares them, so case and accent differences alone give 0.
                val localized = LanguageHelper.getLocalized(injuredPlayerViewModel.playerName())
                val localized2 = LanguageHelper.getLocalized(injuredPlayerViewModel2.playerName())
                val collator2 = Collator.getInstance()
                collator2.setStrength(0)
                collator2.compare(localized, localized2)
            }
        }
    }
}
