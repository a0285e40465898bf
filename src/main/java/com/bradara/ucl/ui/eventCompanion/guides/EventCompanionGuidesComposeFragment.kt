/*
 * Shows the event companion guides tab for one competition. Hilt injects the fields, onCreate then
 * fills the competition id from the fragment arguments, and the guides view model is built on
 * first use from that id and the city state of an activity-scoped view model. Content hands the
 * view model's UI state flow, a translated empty-tab message and the competition's UI resources to
 * the guides screen. A card with params opens its article.
 */
package com.bradara.ucl.ui.eventCompanion.guides

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides.EventCompanionGuidesScreen
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.toArticleDetailParams
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionScreenActiveCityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class EventCompanionGuidesComposeFragment : Hilt_EventCompanionGuidesComposeFragment() {

    @Inject
    lateinit var viewModelAssistedFactory: EventCompanionGuidesViewModel.Factory

    @Inject
    lateinit var articleDetailOpener: ArticleDetailOpener

    @Inject
    lateinit var ecLanguageService: ECLanguageService

    /**
     * Set by injectArguments in onCreate. Reading it earlier throws, because it is lateinit.
     */
    @Arg
    lateinit var eventCompanionCompetitionId: String

    /**
     * Scoped to the activity, so the guides screen shares the hub's instance and its city state.
     */
    val activityViewModelLazy =
        activityViewModels<EventCompanionScreenActiveCityViewModel>()

    /**
     * The factory is read lazily, so the Hilt injection in super.onCreate has already run. The
     * view model follows the hub's selected city.
     */
    private val guidesViewModel: EventCompanionGuidesViewModel by viewModels {
        viewModelFactory {
            initializer {
                // Runs once, on first access to guidesViewModel. The id and the city state
                // reference passed here stay with that view model.
                viewModelAssistedFactory.create(eventCompanionCompetitionId, activityViewModelLazy.value.cityState)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate. Content and the view model read eventCompanionCompetitionId,
        // so they rely on this having run.
        EventCompanionGuidesComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        // Resolved once and kept across recompositions.
        val emptyMessage =
            remember {
                ecLanguageService.resolveTranslation(eventCompanionCompetitionId, ECStrings.GUIDE_TAB_EMPTY_MESSAGE)
            }
        // The cast throws ClassCastException if the resources for this competition are not
        // CoreUiResources.
        // A guide card opens its article.
        EventCompanionGuidesScreen(
            uiState = guidesViewModel.uiStateFlow,
            emptyMessage = emptyMessage,
            uiResources = uiResources.getResourcesForCompetition(eventCompanionCompetitionId) as CoreUiResources,
            onCardClick = { card ->
                card?.params?.let { articleDetailOpener.open(it.toArticleDetailParams()) }
            },
        )
    }
}
