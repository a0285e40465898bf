/*
 * Holds the hub's state for one competition, whose id comes in as an assisted argument at
 * creation. The Storyteller collection list is read from remote settings content, and the
 * competition id also selects the theme, header logo and tracked competition. Only the first
 * collection is shown, trimmed, through a clips model styled as a square list. On creation the
 * tracker is registered as the Storyteller delegate.
 */
package com.bradara.feature.storyteller

import androidx.lifecycle.ViewModel

import com.torsano.Storyteller
import com.torsano.data.StorytellerClipsDataModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.storyteller.tracking.StorytellerTracker

import dagger.hilt.android.lifecycle.HiltViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Hilt builds this view model through StorytellerMomentsHubViewModelFactory, which passes in
 * competitionId at creation.
 */
@HiltViewModel(assistedFactory = StorytellerMomentsHubViewModelFactory::class)
class StorytellerMomentsHubViewModel
@AssistedInject
constructor(
    val competitionSwitcher: CompetitionSwitcher,
    rsRepository: RSRepository,
    themeProvider: ThemeProvider,
    resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    linkNavigationHandler: LinkNavigationHandler,
    @Assisted competitionId: String,
) : ViewModel() {
    // If the remote content is null or has no categories, collections becomes an empty list
    // instead of null.
    val collections =
        rsRepository.getContent2(CoreContent.Type.STORYTELLER_MOMENTS, competitionId)?.storytellerCategories
            ?: listOf()

    // Both phase-related arguments are null, so the theme depends only on competitionId.
    val theme = themeProvider.getThemeForCompetitionAndPhase(competitionId, null, null)
    val headerLogo: Int =
        (resourcesProvider.getResourcesForCompetition(competitionId) as CoreUiResources).getCompetitionLogo(null)
    // With an empty collections list the model's collection is an empty string; otherwise it is
    // the first entry trimmed, so " moments-x " becomes "moments-x".
    val clipsModel =
        StorytellerClipsDataModel(
            collection = collections.firstOrNull()?.trim() ?: "",
            theme =
                theme.buildStorytellerTheme(
                    StoryTellerCellType.MOMENTS_LIST_SQUARE,
                    StorytellerThemeType.LIST
                ),
        )

    // The tracker is given the competition looked up by slug from competitionId, and the screen
    // reads its tabKey for the screen-view event.
    val tracker =
        StorytellerTracker(
            type = null,
            rsRepository.getCompetitionBySlug(competitionId),
            linkNavigationHandler,
        )

    // Registered in init, so the tracker becomes the Storyteller delegate as soon as this view
    // model is constructed.
    init {
        Storyteller.setStorytellerDelegate(tracker)
    }
}
