/*
 * Fills a lazy standings list in a fixed order. First comes one entry per row of rankingContext,
 * then a constant entry from BaseLeagueStandingsPage's singletons. Next come an optional ad banner
 * followed by a second constant entry, and last a footer built by ComposeLambdaDispatcher. Team
 * rows are told apart from other rows by type. They get a key and share one
 * RankingDescriptionBuilder together with the navigation and onRowHighlightScrollConsumed. Every
 * other row gets a null key and only activeTab.
 */
package standings.page.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.bradara.android.core.history.presentation.season.ComposeLambdaDispatcher
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.draw.result.AdBannerItemComposable
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.`ComposableSingletons$LeagueStandingItemRowComponentKt`
import com.bradara.feature.standings.compose.league.LeagueStandingItemRowContent
import com.bradara.feature.standings.compose.league.StandingsRowItemContent
import com.bradara.feature.standings.compose.league.page.`ComposableSingletons$BaseLeagueStandingsPageKt`
import kotlin.Unit

class LeagueStandingsLazyContent(
    @JvmField val pendingTeamIdHighlight: String,
    @JvmField val rankingContext: GroupStandingUIModel,
    @JvmField val activeTab: Long,
    @JvmField val navigation: StandingsNavigation,
    @JvmField val onRowHighlightScrollConsumed: ComposableLambdaImpl,
    @JvmField val teamRowContent: IAdBannerModel?,
    @JvmField val orderMetadata: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val isAdRendered: MutableState<Boolean>,
    @JvmField val groupStandings: List<Any?>,
    @JvmField val adContext: String,
    @JvmField val configuration: List<Any?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val standingsItem = rankingContext
        // Built once per invoke with mode 0 and orderMetadata, then reused by every team row
        // rather than created per row.
        val descriptionBuilder = RankingDescriptionBuilder(standingsItem, orderMetadata, 0)
        val key = pendingTeamIdHighlight
        val standingsNavigation = navigation
        val dataComponentBuilder = onRowHighlightScrollConsumed
        // The index is passed on to LeagueStandingsItemRowContent, so a team row knows its
        // position in rows, counting non-team rows too.
        standingsItem.rows.forEachIndexed { index, row ->
            if (row is StandingsTeamRowDataModel) {
                // The key joins row.teamId with pendingTeamIdHighlight, so each team row's key
                // changes whenever pendingTeamIdHighlight changes.
                val itemKey = androidx.compose.animation.OutlinedHelpers.concat(row.teamId, key)
                val content = LeagueStandingItemRowContent(
                    activeTab, standingsItem, row, descriptionBuilder, index, standingsNavigation, dataComponentBuilder
                )
                LazyListScope.f(scope, itemKey, ComposableLambdaImpl(-1428219461, content, true), 2)
            } else {
                // Non-team rows pass only activeTab and the row, with 0 as the last argument.
                val content = StandingsRowItemContent(activeTab, row, 0)
                LazyListScope.e(scope, null, ComposableLambdaImpl(1942185104, content, true), 3)
            }
        }
        // This entry is added even when rows is empty, so the list always holds at least this
        // entry and the footer.
        LazyListScope.f(scope, null, `ComposableSingletons$BaseLeagueStandingsPageKt`.a, 3)
        val adBanner = teamRowContent
        // The ad pair is added only when there is a banner model and isAdRendered is true at the
        // moment this runs. If either is missing, both ad entries are skipped.
        if (adBanner != null && isAdRendered.value) {
            val adContent = AdBannerItemComposable(adBanner, 2)
            LazyListScope.f(scope, null, ComposableLambdaImpl(190498680, adContent, true), 3)
            LazyListScope.f(scope, null, `ComposableSingletons$BaseLeagueStandingsPageKt`.b, 3)
        }
        // The footer receives the group list, adContext, the current group, configuration and
        // navigation. It is always the last entry.
        val footer = ComposeLambdaDispatcher(groupStandings, adContext, standingsItem, configuration, standingsNavigation, 26)
        LazyListScope.f(scope, null, ComposableLambdaImpl(-1534183386, footer, true), 3)
    }
}
