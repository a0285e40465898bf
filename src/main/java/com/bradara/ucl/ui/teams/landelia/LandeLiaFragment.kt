package com.bradara.ucl.ui.teams.landelia

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.navigation.backPress.FragmentBackPressHandler
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.feature.landeLia.navigation.LandeLiaNavigationScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment for displaying teams.
 * Implements [FragmentBackPressHandler] to handle back presses.
 */
@AndroidEntryPoint
@FragmentWithArgs
class LandeLiaFragment : Hilt_LandeLiaFragment(), FragmentBackPressHandler {

    @JvmField @Arg
    var isReadOnly: Boolean = false

    @JvmField @Arg
    var isFirstLaunch: Boolean = false

    @Arg
    lateinit var gender: Gender

    @Inject
    lateinit var viewModelFactory: LandeLiaViewModel.Factory

    @Arg
    lateinit var usage: LandeLiaUsage

    /**
     * The factory is built lazily on first access, so the arguments and the injected factory must
     * be set before viewModel is first read.
     */
    private val viewModel: LandeLiaViewModel by viewModels(
        factoryProducer = {
            LandeLiaViewModel.provideFactory(viewModelFactory, isReadOnly, gender, usage)
        }
    )

    /**
     * Back presses are claimed only at top level.
     */
    override fun handlesBackPress(): Boolean = isTopLevel

    override fun handleBackPress() {
        viewModel.handleBackPress()
    }

    @Composable
    override fun renderContent() {
        // The back lambda goes to the same view model handler as handleBackPress; read-only mode
        // hides the done action.
        LandeLiaNavigationScreen(
            showDoneAction = !isReadOnly,
            isFirstLaunch = isFirstLaunch,
            isTopLevel = isTopLevel,
            gender = gender,
            usage = usage,
            { viewModel.handleBackPress() },
            viewModel,
            null
        )
    }
}
