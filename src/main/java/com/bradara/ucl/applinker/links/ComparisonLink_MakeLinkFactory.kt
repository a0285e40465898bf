/*
 * Builds the AppLink that routes stats-comparison universal links and push notifications to
 * ComparisonLinkLoader. A link matches when its first URL path segment is "stats-comparison" or
 * its push destination is "STATS_COMPARISON". Its work launches the loader in the supplied scope
 * with the content's comparison type, competition id and two ids.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.ucl.applinker.AppLink

import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class ComparisonLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        return null!!
    }

    public companion object {
        @JvmStatic
        public fun create(
            link: ComparisonLink,
            opener: StatsComparisonOpener,
            lazy: Lazy<RSRepository>,
            repository: StatsComparisonRepository,
            scope: CoroutineScope
        ): AnyAppLink = with(link) {
            // The remote settings repository is resolved from the Lazy here, once per created
            // link, while the loader receives the Lazy itself and calls get on it again when it
            // runs.
            AnyAppLink(
                order = 66,
                type = "STATS_COMPARISON",
                contentType = CoreContent.Type.STATS_COMPARISON,
                validateUniversalLink = { it.path_segments?.firstOrNull() == "stats-comparison" },
                validatePushNotification = { it.pn_destination == "STATS_COMPARISON" },
                rsRepository = lazy.get(),
                executeWork = { content, navigateBack, url, params ->
                    scope.launch {
                        ComparisonLinkLoader(
                            link = link,
                            rsRepositoryLazy = lazy,
                            repository = repository,
                            opener = opener,
                            type = content.linkStatsComparisonType,
                            competitionId = content.competition_id,
                            playerId = content.player_id,
                            otherPlayerId = content.other_player_id
                        ).load()
                    }

                    true
                }
            )
        }
    }
}
