/*
 * Shows a themed Compose screen for one competition, with its view model built per competition
 * through an assisted factory. onCreate fills the competitionId argument before anything reads it,
 * and both the lazy view model and Content depend on that order. On every resume it looks up the
 * competition through the view model and records a screen view. Both article callbacks of the
 * screen go to the view model's openArticle, and the last lambda opens notifications.
 */
package com.bradara.ucl.ui.alviro

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.alviro.backofthepass.AlviRoBackScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class AlviRoBackComposeFragment : Hilt_AlviRoBackComposeFragment() {
    @Arg
    lateinit var competitionId: String

    @Inject
    lateinit var viewModelAssistedFactory: AlviRoBackViewModel.Factory

    /**
     * The factory lambda runs only on first access to viewModel, which here happens in onResume or
     * Content, both after onCreate has injected competitionId.
     */
    private val viewModel by viewModels<AlviRoBackViewModel> {
        // Both lateinit fields are read when the factory is built, so this throws if the view
        // model is touched before injection.
        val assistedFactory = viewModelAssistedFactory
        val id = competitionId
        viewModelFactory {
            initializer { assistedFactory.create(id) }
        }
    }

    override fun isTopLevel(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the fragment's arguments. It must run before any read of
        // competitionId.
        AlviRoBackComposeFragmentBuilder.injectArguments(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records another screen view.
        val competition = viewModel.competitionGetterHelper.getCompetitionById(viewModel.competitionId)
        val definition = ScreenTrackingDefinition(
            "pass", "back", "spectators", "alviro",
            competition = competition, screenNameSuffix = "spec/alviro/back/"
        )
        GlobalTrackerHelper.trackScreenWithConfig(definition)
    }

    @Composable
    override fun Content() {
        // remember keeps the theme across recompositions instead of recomputing it for the same
        // competition.
        val theme = remember { themeProvider.getThemeForCompetitionAndPhase(competitionId, null, null) }
        provideTheme(theme = theme) {
            AlviRoBackScreen(
                competitionId,
                null,
                viewModel::openArticle,
                viewModel::openArticle,
            ) { navigator.openNotifications() }
        }
    }
}
