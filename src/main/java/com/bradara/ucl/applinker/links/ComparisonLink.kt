package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the stats comparison of the players or teams that the link names (id 66, key
 * STATS_COMPARISON).
 */
@Module
@InstallIn(SingletonComponent::class)
class ComparisonLink {

    enum class StatsComparisonType { PLAYERS, TEAMS }

    /** Loads the competition's players or teams and opens the comparison of the given ids. */
    suspend fun openComparison(
        rsRepository: Lazy<RSRepository>,
        repository: StatsComparisonRepository,
        opener: StatsComparisonOpener,
        type: StatsComparisonType,
        competitionId: String,
        firstId: String,
        secondId: String?,
    ) = ComparisonLinkLoader(this, rsRepository, repository, opener, type, competitionId, firstId, secondId).load()

    /**
     * The repository is resolved here when the link is built; the action resolves it only when
     * the link names a competition slug.
     */
    @Provides
    @IntoSet
    fun makeLink(
        statsComparisonOpener: StatsComparisonOpener,
        rsRepository: Lazy<RSRepository>,
        statsComparisonRepository: StatsComparisonRepository,
        scope: CoroutineScope,
    ): AppLink = AnyAppLink(
        order = 66,
        type = "STATS_COMPARISON",
        contentType = CoreContent.Type.STATS_COMPARISON,
        universalLinkPredicate = { it.destination == "STATS_COMPARISON" },
        pushNotificationPredicate = { "STATS_COMPARISON" == it.type },
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        val linkParams = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues
        }
        // The type matches the enum name ignoring case; a missing or unknown type ignores the link.
        val comparisonType = StatsComparisonType.entries.firstOrNull { it.name.equals(linkParams["type"], ignoreCase = true) }
        val firstId = linkParams["first"]
        val secondId = linkParams["second"]
        val competition = linkParams["competitionSlug"]?.let { rsRepository.get().getCompetitionBySlug(it) }
        // A competition resolved from the slug wins, else the link's own competition id.
        val competitionId = competition?.competitionId ?: output.competitionId
        // Type and first id are required, the second id is not; the comparison opens after the
        // link has been handled.
        if (comparisonType != null && firstId != null) {
            scope.launch {
                openComparison(rsRepository, statsComparisonRepository, statsComparisonOpener, comparisonType, competitionId, firstId, secondId)
            }
        }
    }
}
