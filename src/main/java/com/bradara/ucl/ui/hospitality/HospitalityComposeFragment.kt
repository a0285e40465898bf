package com.bradara.ucl.ui.hospitality

import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityComposeScreen
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class HospitalityComposeFragment : Hilt_HospitalityComposeFragment() {

    @Arg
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

    override fun isTopLevel(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is an activity-wide setting: the window resizes for the soft keyboard while this
        // screen exists.
        requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // Content reads viewModel, so it must be created here before the first composition.
        // hospitalityId may be null.
        viewModel = viewModelAssistedFactory.create(hospitalityId)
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
        val hospitalityRegistrationViewModel = registrationViewModelAssistedFactory.create(
                intentLauncher = intentLauncher,
                notificationPermissionState = _notificationPermissionState,
                competitionId = competitionId
        )

        HospitalityComposeScreen(
                viewModel,
                hospitalityRegistrationViewModel,
                hospitalityId,
                {
                },
                {
                    // Opens the notification preferences screen from the push channel manager.
                    intentLauncher.logAndNav(
                            pushChannelManager.getManagePreferencesScreenIntent()
                    )
                },
                { _ -> scrollToTicketing() },
                {
                },
                {
                }
        )
    }
}
