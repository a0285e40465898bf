/*
 * Shows a video player for one content item in a Compose screen hosted by a fragment that must be
 * attached to MainActivity. The view model is built from the injected content model and is
 * initialised in onCreate, which also keeps the screen on and enables an orientation listener. The
 * full-screen flag in the view model's success state drives the requested activity orientation:
 * landscape when full screen, portrait otherwise. Lifecycle callbacks pause and resume playback,
 * reload content when the login state turns true, and restore portrait and the screen-on flag on
 * destroy.
 */
package com.bradara.ucl.ui.uefatv

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.extensions.createVideoOrientationListener
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.feature.presentation.video.UefaTvVideoScreen
import com.bradara.feature.presentation.video.UefaTvVideoViewModel
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class UefaTvVideoFragment : Hilt_UefaTvVideoFragment() {

    @Inject
    lateinit var viewModelAssistedFactory: UefaTvVideoViewModel.Factory

    @Arg
    lateinit var contentModel: UefaTvContentModel

    private lateinit var activity: MainActivity

    private var loginStateJob: Job? = null

    /**
     * The factory reads contentModel, so the view model must not be touched before
     * FragmentArgs.inject runs in onCreate; an earlier access would fail on the uninitialised
     * lateinit argument.
     */
    private val viewModel: UefaTvVideoViewModel by viewModels(
        factoryProducer = {
            InitializerViewModelFactoryBuilder().apply {
                addInitializer(UefaTvVideoViewModel::class) {
                    viewModelAssistedFactory.create(contentModel)
                }
            }.build()
        }
    )

    /**
     * Lazy, so the listener is only created when onCreate first enables it.
     */
    private val orientationListener: OrientationEventListener by lazy {
        createVideoOrientationListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // activity stays uninitialised for any other host, and every later use of it would then
        // throw.
        if (context is MainActivity) {
            activity = context
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the orientation from the context's current resources rather than newConfig.
        // Portrait clears the activity's back stack, any other orientation dismisses its dialog.
        with(requireContext()) {
            val currentOrientation = resources.configuration.orientation
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.clearBackStack()
            } else {
                activity.dismissDialog()
            }
            // Full screen whenever the new configuration is not portrait
            viewModel.toggleFullScreen(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before viewModel is first used on the line below, because the view model
        // factory needs contentModel.
        FragmentArgs.inject(this)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        orientationListener.enable()
        viewModel.initialise(activity, this)
    }

    override fun onDestroy() {
        // Undoes what onCreate set and forces the activity back to portrait, so the orientation
        // the video requested does not outlive this fragment.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroy()
    }

    override fun onResume() {
        // Reload the content once the user is logged in
        loginStateJob?.cancel()
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        // collectLatest drops a pending handler when a newer login value arrives.
        loginStateJob = viewLifecycleOwner.lifecycleScope.launch {
            IdpHelper.loginState.collectLatest { loggedIn ->
                if (loggedIn) viewModel.loadContent()
            }
        }
        super.onResume()
        viewModel.sendScreenTracking()
    }

    override fun onStart() {
        super.onStart()
        // Safe calls make this a no-op while the player manager or its player is null.
        viewModel.playerManager?.player?.play()
    }

    override fun onStop() {
        viewModel.playerManager?.player?.pause()
        super.onStop()
    }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        when (val state = uiState.value) {
            is UIState.Success -> {
                val isFullScreen = state.data.isFullScreen
                // Keyed on the flag, so the orientation request runs again only when full-screen
                // changes. For example, true requests sensor landscape and false requests
                // portrait.
                LaunchedEffect(state.data.isFullScreen) {
                    if (state.data.isFullScreen) {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                UefaTvVideoScreen(
                    playerManager = viewModel.playerManager,
                    isFullScreen = isFullScreen
                )
            }

            is UIState.Loading -> LoadingProgress()
            is UIState.Error -> PkAppError(modifier = Modifier.fillMaxSize(), data = getErrorData())
            else -> Unit
        }
    }

    /**
     * Composable because it reads the string through LocalContext.
     */
    @Composable
    private fun getErrorData(): PkAppErrorData {
        val txtSomethingWentWrongErrorMessage =
            LocalContext.current.getString(R.string.something_went_wrong_error_message)

        return PkAppErrorData(
            title = ComposeStringBuilder(txtSomethingWentWrongErrorMessage)
        )
    }
}
