/*
 * Shows the notification settings Compose screen and opens a team's own notification settings
 * whenever the view model reports a selected team. The view model is shared at activity scope and
 * built by an assisted factory from the competitionId argument, or from the currently selected
 * competition when no argument is given. onCreate injects the arguments first, so competitionId is
 * set before the lazy view model is first read. onCreateView builds the ComposeView, forcing
 * left-to-right layout under RTL, and collects selectedTeamIdFlow only while the view lifecycle is
 * started.
 */
package com.bradara.android.core.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.TeamNotificationSettingsOpener
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.permissions.temp.NotificationSettingsScreen
import com.bradara.feature.permissions.data.NotificationSettingsTeamModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
internal class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {

    /**
     * Optional; when null the view model is created for the competition currently selected in
     * CompetitionSwitcher.
     */
    @JvmField
    @Arg(required = false)
    var competitionId: String? = null

    @Inject
    lateinit var viewModelAssistedFactory: NotificationSettingsScreenViewModel.Factory

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var teamNotificationSettingsOpener: TeamNotificationSettingsOpener

    /**
     * Activity-scoped, so this factory block runs only when the activity has no instance yet; a
     * later fragment with a different competitionId receives the existing view model.
     */
    private val viewModel: NotificationSettingsScreenViewModel by activityViewModels {
        val factory = viewModelAssistedFactory
        // A selected competition with a null id yields an empty string, so the factory always gets
        // a non-null id.
        val id = competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
        viewModelFactory {
            initializer { factory.create(id) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationSettingsFragmentBuilder.injectArguments(this)
    }

    /**
     * The theme is read once, from the screen data when the content is first composed.
     */
    @Composable
    private fun ApplySettingsTheme() {
        val theme = remember { viewModel.screenData.value.allowedTheme }
        provideTheme(theme) {
            NotificationSettingsScreen(viewModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                if (isRtl) {
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        ApplySettingsTheme()
                    }
                } else {
                    ApplySettingsTheme()
                }
            }
        }.also {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the fragment's view is at least STARTED, and restarts
                // each time it returns there.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Null team ids are skipped, so nothing opens.
                    viewModel.selectedTeamIdFlow.collect { teamId ->
                        teamId?.let {
                            // Looks the name up among the team models in the current screen data;
                            // if no model has this id, the name is null and nothing opens.
                            val name = viewModel.screenData.value.models
                                .filterIsInstance<NotificationSettingsTeamModel>()
                                .find { it.teamId == teamId }
                                ?.teamName
                            // Opens on the activity's fragment manager, passing both the id and
                            // the resolved name.
                            name?.let { teamNotificationSettingsOpener.openNotificationSettings(requireActivity().supportFragmentManager, teamId, name) }
                        }
                    }
                }
            }
        }
    }
}
