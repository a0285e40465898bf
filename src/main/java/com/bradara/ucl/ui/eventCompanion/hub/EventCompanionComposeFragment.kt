/*
 * Hosts the event companion hub as a Hilt-injected Compose screen. onCreate copies the bundle
 * values into the public fields, and the assisted factory reads those fields when screenViewModel
 * is first accessed, so that access must come after onCreate. Content mirrors the view model's
 * selected city into an activity-wide view model, applies a theme chosen by competition, and
 * renders the hub content. openProfile records a click through the view model's analytics helper
 * before it opens the profile.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.eventcompanion.EventCompanionPage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class EventCompanionComposeFragment : Hilt_EventCompanionComposeFragment() {

    /**
     * Set only by injectArguments. Reading it before onCreate throws, because it is lateinit.
     */
    lateinit var ecCompetitionId: String

    /**
     * Stays UPDATES when the bundle has no selectedTab entry.
     */
    var selectedTab: EventCompanionPage.ECTab = EventCompanionPage.ECTab.UPDATES

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for this type share
     * one instance.
     */
    private val activeCityViewModel: EventCompanionScreenActiveCityViewModel by activityViewModels()

    @Inject
    lateinit var viewModelFactory: EventCompanionScreenViewModel.Factory

    // The fragment's arguments go to the assisted factory in the order of the decompiled
    // EventCompanionComposeFragmentAction (case 1): city id, then matchId as the preselection,
    // showSnackBar as the deep-link snackbar, fromDeepLink as the first launch.
    internal val screenViewModel: EventCompanionScreenViewModel by viewModels {
        // The initializer runs once, on first access, and reads the fields as they are at that
        // moment. A retained view model keeps those values even if the fields change later.
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(EventCompanionScreenViewModel::class) {
                viewModelFactory.create(
                    selectedTab,
                    ecCompetitionId,
                    preSelectedCityId,
                    matchId,
                    showSnackBar,
                    fromDeepLink,
                )
            }
        }.build()
    }

    @Inject
    internal lateinit var articleDetailOpener: ArticleDetailOpener

    var matchId: String? = null

    var preSelectedCityId: String? = null

    var fromDeepLink: Boolean = false

    var showSnackBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before any composition, so the fields are set before
        // Content or the factory reads them.
        EventCompanionComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        val dependencies = LocalDependencies.current

        // Keeps the activity-scoped active city in sync with the screen's selected city
        LaunchedEffect(Unit) {
            // Runs once while Content stays in composition. A null selectedCity writes null into
            // the shared cityState.
            screenViewModel.uiState.collectLatest { uiState ->
                activeCityViewModel.cityState.value = uiState.selectedCity?.eventCompanionCity
            }
        }

        // Has no keys, so the theme is computed once per composition. This holds because
        // ecCompetitionId does not change after onCreate.
        val compTheme = remember {
            themeProvider.getThemeForCompetitionAndPhase(
                competitionId = ecCompetitionId,
                seasonId = null,
                competitionPhase = null,
            )
        }

        provideTheme(compTheme) {
            // HubComposableContent returns a composable, which is invoked at once inside the
            // competition theme.
            HubComposableContent(this@EventCompanionComposeFragment, dependencies)()
        }
    }

    // The profile icon: tracked, then the profile opens with no competition context.
    fun openProfile() {
        screenViewModel.spectatorAnalyticsHelper.trackClick("Open user profile", "spectator", null)
        profileOpener.openProfile(null)
    }
}
