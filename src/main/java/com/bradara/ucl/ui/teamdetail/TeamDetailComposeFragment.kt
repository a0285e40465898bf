/*
 * Shows the team detail Compose screen for a competition, team and optional starting tab taken
 * from fragment arguments. onCreate binds those arguments before the lazily built view model reads
 * them. The view model also gets a callback that opens the team's notification settings through
 * the injected opener.
 */
package com.bradara.ucl.ui.teamdetail

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.navigation.TeamDetailTab
import com.bradara.feature.core.navigation.TeamNotificationSettingsOpener
import com.bradara.feature.teamdetail.presentation.TeamDetailViewModel
import com.bradara.feature.teamdetail.presentation.ThemedScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class TeamDetailComposeFragment : Hilt_TeamDetailComposeFragment() {
    // The view model is built through its assisted factory from the fragment arguments.
    private val teamDetailViewModel by viewModels<TeamDetailViewModel>(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    // This runs on the first access of teamDetailViewModel, so competitionId and
                    // teamId must already be bound; tab may be null.
                    viewModelAssistedFactory.create(competitionId, teamId, tab, ::openNotificationsForTeam)
                }
            }
        },
    )

    @Inject lateinit var viewModelAssistedFactory: TeamDetailViewModel.Factory

    @Inject lateinit var teamNotificationSettingsOpener: TeamNotificationSettingsOpener

    @Arg lateinit var competitionId: String

    @Arg lateinit var teamId: String

    /**
     * Optional argument: when it is absent, tab stays null.
     */
    @JvmField @Arg(required = false)
    var tab: TeamDetailTab? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the arguments bundle before Content reads them.
        TeamDetailComposeFragmentBuilder.bindArguments(this)
    }

    @Composable
    override fun Content() {
        ThemedScreen(
            teamDetailViewModel = teamDetailViewModel,
            uiResources = uiResources,
        )
    }

    private fun openNotificationsForTeam(teamId: String, teamName: String) {
        // Uses the activity's fragment manager; requireActivity throws if the fragment is not
        // attached.
        teamNotificationSettingsOpener.openNotificationSettings(requireActivity().supportFragmentManager, teamId, teamName)
    }
}
