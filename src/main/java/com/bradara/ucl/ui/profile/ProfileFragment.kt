/*
 * This Compose fragment hosts the profile screen. Its view model comes from an assisted factory
 * that takes a competition id and an activity result launcher. In onCreate the fragment reads its
 * arguments, registers that launcher so a returned result triggers an identity sync for account
 * settings, and then collects the view model's disabled flag, restarting the app once the flag
 * becomes true. Content renders the themed screen with the same view model.
 */
package com.bradara.ucl.ui.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.DeviceHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.ucl.helper.idp.IdpSyncController
import com.bradara.ucl.helper.idp.IdpSyncController.SyncTriggeredBy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * The launcher is assigned in onCreate, and the view model factory reads it, so viewModel must
     * not be touched before registration.
     */
    lateinit var activityResultLaucnher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var viewModelAssistedFactory: ProfileScreenViewModel.Factory

    @Inject
    lateinit var idpSyncController: IdpSyncController

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Arg(required = false)
    var competitionId: String? = null

    /**
     * The view model is created lazily on first access. In onCreate that access happens inside the
     * coroutine, after the arguments are injected and the launcher is registered.
     */
    private val viewModel by viewModels<ProfileScreenViewModel> {
        // Without a competitionId argument, the selected competition's id is used, falling back to
        // an empty string when that id is null.
        ProfileScreenViewModel.provideFactory(
            assistedFactory = viewModelAssistedFactory,
            competitionId = competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty(),
            activityResultLaucnher = activityResultLaucnher
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be injected before the view model is first read, or competitionId would
        // still be null.
        ProfileFragmentBuilder.injectArguments(this)
        activityResultLaucnher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The sync runs for every activity result, whatever its result code.
                idpSyncController.sync(SyncTriggeredBy.ACCOUNT_SETTINGS)
            }

        lifecycleScope.launch {
            viewModel.flagDisabled.collectLatest { disabled ->
                if (disabled) {
                    DeviceHelper.restartApp(activity)
                }
            }
        }
    }

    @Composable
    override fun Content() {
        ProfileThemedScreen(viewModel = viewModel)
    }
}
