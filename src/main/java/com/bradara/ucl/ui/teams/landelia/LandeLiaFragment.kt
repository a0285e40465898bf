package com.bradara.ucl.ui.teams.landelia

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.navigation.backPress.FragmentBackPressHandler
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.feature.landeLia.navigation.LandeLiaNavigationScreen
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fragment for displaying teams.
 * Implements [FragmentBackPressHandler] to handle back presses.
 */
@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class LandeLiaFragment : Hilt_LandeLiaFragment(), FragmentBackPressHandler {

    @Arg
    lateinit var usage: LandeLiaUsage

    @JvmField @Arg(required = false)
    var fromBottomNavigation: Boolean = false

    @JvmField @Arg(required = false)
    var hideProfileIcon: Boolean = false

    /**
     * With a gender the screen opens straight on the add-teams list for it.
     */
    @JvmField @Arg(required = false)
    var openAddLandeLiaForGender: Gender? = null

    /**
     * Whether notifications are enabled, read again each time the user comes back from the
     * system's notification settings, which the view model opens through activityResultLauncher.
     */
    val _notificationPermissionState = MutableStateFlow(false)

    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            _notificationPermissionState.value =
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        }

    /**
     * Created lazily on first access through Hilt's assisted factory, so the arguments must be set
     * before viewModel is first read.
     */
    private val viewModel: LandeLiaViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<LandeLiaViewModel.Factory> {
                it.create(activityResultLauncher, _notificationPermissionState)
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LandeLiaFragmentBuilder.injectArguments(this)
    }

    override fun handleBackPress() {
        viewModel.handleBackPress()
    }

    @Composable
    override fun Content() {
        // Opened from bottom navigation, the screen shows a divider instead of a back action.
        LandeLiaNavigationScreen(
            isShowProfile = !hideProfileIcon,
            isShowDivider = fromBottomNavigation,
            isBottomNavigationAvailable = isTopLevel,
            gender = openAddLandeLiaForGender,
            usage = usage,
            onBackPressed = navigator::goBack,
            viewModel = viewModel,
        )
    }
}
