/*
 * Shows a club's group standings in a scrolling Compose view once the shared club detail state has
 * loaded, and sends taps in those standings to other screens. The club state comes from the
 * activity-scoped ClubDetailFragmentViewModel, while the fragment's own ClubGroupViewModel loads
 * and holds the group data for that club. Nothing is drawn until that state is UIState.Success.
 * The openers are injected here and reached by the navigation callback classes through a reference
 * to this fragment.
 */
package com.bradara.android.core.ui.club.group

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.club.ClubDetailFragmentViewModel
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ClubGroupStandingsComponent
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

/**
 * Hilt fills the injected fields through the generated Hilt_ClubGroupFragment base, so they are
 * set before onCreateView builds the content that reads them.
 */
@FragmentWithArgs
@AndroidEntryPoint(Fragment::class)
class ClubGroupFragment : Hilt_ClubGroupFragment() {
    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    /**
     * The openers are not private so the navigation classes in this package can call them through
     * the fragment they hold.
     */
    @Inject
    lateinit var standingsOpener: StandingsOpener

    @Inject
    lateinit var clubDetailOpener: ClubDetailOpener

    @Inject
    lateinit var matchDetailOpener: MatchDetailOpener

    @Inject
    lateinit var selritiaPostsTracking: SelritiaPostsTracking

    /**
     * Scoped to this fragment, so the group state is dropped with it.
     */
    private val groupViewModel by viewModels<ClubGroupViewModel>()
    /**
     * Scoped to the hosting activity, so every fragment of that activity asking for this type
     * shares one instance and its club state.
     */
    private val clubDetailViewModel by activityViewModels<ClubDetailFragmentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails at creation when the fragment was built without an arguments bundle, instead of
        // later.
        arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The Compose content is wrapped so it scrolls vertically inside the parent layout.
        val nestedScrollView = NestedScrollView(requireContext())
        // The ComposeView is the scroll view's single child.
        ComposeView(requireContext())
            .also { nestedScrollView.addView(it) }
            .apply {
                setContent {
                    // observeAsState gives null before the first emission, and any non-Success
                    // state also falls through, so loading and error leave the view empty.
                    clubDetailViewModel.uiState.observeAsState().value.let {
                        if (it is UIState.Success) {
                            val clubState = it.data
                            // The theme follows the club's allowed competition, so the standings
                            // match that competition's look.
                            provideTheme(themeProvider.getThemeForCompetition(clubState.allowedThemeCompetitionId)) {
                                // A standings row opens its team, as the team name does.
                                val navigation =
                                    remember(clubState) {
                                        // Keyed on clubState so recompositions reuse the same
                                        // callbacks; a new club state builds fresh ones holding
                                        // the new team id.
                                        val teamNavigation = StandingsTeamNavigation(clubState, this@ClubGroupFragment)
                                        // The third callback discards everything but the team id
                                        // from its four arguments.
                                        StandingsNavigation(
                                            StandingsLinkNavigation(
                                                this@ClubGroupFragment,
                                            ),
                                            teamNavigation,
                                            { teamId, _, _, _ -> teamNavigation(teamId) },
                                        )
                                    }
                                Box(modifier = Modifier.fillMaxSize()) {
                                    // The standings taps go through the StandingsNavigation
                                    // callbacks above.
                                    ProvideDependencies(
                                        Dependencies(
                                            themeProvider = themeProvider,
                                            uiResources = uiResources,
                                            competitionThemeFactory = competitionThemeFactory,
                                        ),
                                    ) {
                                        // Collected only while the lifecycle is at least STARTED,
                                        // so updates pause when the fragment is stopped.
                                        val state by groupViewModel.state.collectAsStateWithLifecycle()
                                        // Load the club's group standings once when first composed
                                        LaunchedEffect(Unit) {
                                            // Keyed on Unit, so a later clubState does not reload;
                                            // if uiState leaves Success and returns, this leaves
                                            // composition and runs again with the new state.
                                            groupViewModel.loadGroupsCompetitons(clubState)
                                        }
                                        ClubGroupStandingsComponent(
                                            groupViewModel,
                                            state,
                                            clubState,
                                            navigation,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        // The scroll view is returned, not the ComposeView, so it is the fragment's root.
        return nestedScrollView
    }
}
