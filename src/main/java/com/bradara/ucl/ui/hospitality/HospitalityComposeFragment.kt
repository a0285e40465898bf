package com.bradara.ucl.ui.hospitality

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.core.app.NotificationManagerCompat
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.util.MainNav
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityComposeScreen
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class HospitalityComposeFragment : Hilt_HospitalityComposeFragment() {

    /**
     * The access code of the link that opened the hub, under the "accessCode" key; null opens it
     * without one.
     */
    @Arg(required = false)
    var hospitalityId: String? = null

    @Arg
    lateinit var competitionId: String

    @Inject
    lateinit var viewModelAssistedFactory: HospitalityViewModel.Factory

    @Inject
    lateinit var registrationViewModelAssistedFactory: HospitalityRegistrationViewModel.Factory

    @Inject
    lateinit var pushChannelManager: PushChannelManager

    lateinit var viewModel: HospitalityViewModel

    /**
     * Whether notifications are enabled, read again each time the user comes back from the
     * system's notification settings, which the registration view model opens through
     * intentLauncher.
     */
    val _notificationPermissionState = MutableStateFlow(false)

    val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            _notificationPermissionState.value =
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        }

    /**
     * Kept in the fragment's view model store, so the registration survives recomposition and
     * configuration changes. The factory runs on first access, after the arguments are bound.
     */
    private val registrationViewModel: HospitalityRegistrationViewModel by viewModels {
        viewModelFactory {
            initializer {
                registrationViewModelAssistedFactory.create(
                    requestIntentLauncher = intentLauncher,
                    notificationPermissionState = _notificationPermissionState,
                    competitionId = competitionId
                )
            }
        }
    }

    override fun isTopLevel(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HospitalityComposeFragmentBuilder.bindArguments(this)
        // This is an activity-wide setting: the window resizes for the soft keyboard while this
        // screen exists.
        requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // Content reads viewModel, so it must be created here before the first composition.
        // hospitalityId may be null.
        viewModel = ViewModelProvider(
                this,
                viewModelFactory { initializer { viewModelAssistedFactory.create(hospitalityId) } }
        )[HospitalityViewModel::class.java]
    }

    override fun onDestroy() {
        // The window mode is activity-wide, so it is set back to pan here before the fragment
        // goes. Otherwise resizing would persist for later screens.
        requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onDestroy()
    }

    @Composable
    override fun Content() {
        HospitalityComposeScreen(
                viewModel = viewModel,
                registrationViewModel = registrationViewModel,
                accessCode = hospitalityId,
                // The registration turned the hospitality channel on: the push tags are sent again.
                updatePushWoosh = { pushChannelManager.updatePushChannelList() },
                exitHospitality = { navigator.goBack() },
                onMatchClicked = viewModel::openMatchDetail,
                hideBottomBar = { (activity as? MainNav)?.hideBottomNavigation() },
                showBottomBar = { (activity as? MainNav)?.showBottomNavigation() },
        )
    }
}
