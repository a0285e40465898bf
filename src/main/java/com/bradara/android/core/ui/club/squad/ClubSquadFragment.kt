/*
 * Shows a club's squad as Compose content inside a NestedScrollView. onCreate reads the optional
 * hasBottomNavigation argument into isTopLevel. The content observes the activity-scoped club
 * detail view model and renders only once its state is a success. It then themes the screen for
 * the club's competition and hands SquadScreen a new ClubSquadScreenViewModel built from that
 * state and the injected repository, theme factory and team service.
 */
package com.bradara.android.core.ui.club.squad

import com.bradara.android.core.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.ui.club.ClubDetailFragmentViewModel
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.ui.club.squad.compose.SquadScreen
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.remotesettings.api.RSRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class ClubSquadFragment : Hilt_ClubSquadFragment() {

    @Inject
    lateinit var rsRepository: RSRepository

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @Inject
    lateinit var teamService: TeamService

    /**
     * Scoped to the host activity, so this fragment reads the same instance that any fragment of
     * that activity obtains this way.
     */
    private val clubDetailViewModel: ClubDetailFragmentViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Having no arguments bundle is a setup error and fails fast rather than running with
        // defaults.
        val arguments = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // The key is optional; when it is absent, isTopLevel keeps its inherited value.
        if (arguments.containsKey("hasBottomNavigation")) {
            isTopLevel = arguments.getBoolean("hasBottomNavigation")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The compose view is added as the scroll view's only child, so the squad content scrolls
        // vertically and the scroll view is what the fragment returns as its root.
        val scrollView = NestedScrollView(requireContext())
        val composeView = ComposeView(requireContext()).apply {
            scrollView.addView(this)
        }
        composeView.setContent {
            // observeAsState yields null until the LiveData emits, and each emission recomposes
            // this block.
            val clubDetailState = clubDetailViewModel.uiState.observeAsState().value
            // A null, loading or error state renders nothing, leaving the screen empty.
            if (clubDetailState is UIState.Success<*>) {
                // The cast is unchecked because generics are erased; it relies on the view model
                // emitting ClubDetailState as its success data.
                @Suppress("UNCHECKED_CAST")
                val clubDetailStateSuccess = (clubDetailState as UIState.Success<ClubDetailState>).data
                // The theme follows the competition id the club state allows, so the squad is
                // styled for that competition.
                provideTheme(themeProvider.getThemeForCompetition(clubDetailStateSuccess.allowedThemeCompetitionId)) {
                    // A fresh screen view model is constructed each time this block recomposes,
                    // for example after each new success state.
                    SquadScreen(
                        ClubSquadScreenViewModel(
                            clubDetailState = clubDetailStateSuccess,
                            competitionThemeFactory = competitionThemeFactory,
                            remoteSettingsRepository = rsRepository,
                            teamService = teamService,
                        ),
                    )
                }
            }
        }
        return scrollView
    }

}
