/*
 * Shows the location priming screen for one event-companion competition. The competition id comes
 * in as a fragment argument, and the view model is built from it through an injected assisted
 * factory. The Compose content applies that competition's theme and locale, then renders the
 * permission content.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.setLocale
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.eventcompanion.subscreens.LocationPermissionStateContent
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class LocationPrimingComposeFragment : Hilt_LocationPrimingComposeFragment() {

    @Arg lateinit var eventCompanionCompetitionId: String

    /**
     * The delegate is lazy, so the argument and the injected factory are read only on first
     * access, which happens in Content after injection.
     */
    private val viewModel by viewModels<LocationPrimingViewModel> {
        viewModelFactory { initializer { viewModelAssistedFactory.create(eventCompanionCompetitionId) } }
    }

    @Inject
    lateinit var viewModelAssistedFactory: LocationPrimingViewModel.Factory

    @Inject
    lateinit var ecLanguageService: ECLanguageService

    override fun isTopLevel() = false

    @Composable
    override fun Content() {
        // remember computes the theme once across recompositions, from the competition id alone,
        // with both other parameters passed as null.
        val theme = remember { themeProvider.getThemeForCompetitionAndPhase(eventCompanionCompetitionId, null, null) }
        val context = LocalContext.current
        // Keyed on the competition id, this effect reruns only when that id changes, and it
        // applies the competition's locale to the current context.
        LaunchedEffect(key1 = eventCompanionCompetitionId) {
            val ecLocale = ecLanguageService.getLocaleForCompetition(eventCompanionCompetitionId)
            context.setLocale(ecLocale)
        }
        provideTheme(theme = theme) {
            // The view model serves as both the permission and the priming model.
            LocationPermissionStateContent(viewModel, viewModel)
        }
    }
}
