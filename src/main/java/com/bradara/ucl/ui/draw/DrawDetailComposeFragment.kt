package com.bradara.ucl.ui.draw

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.media3.common.util.UnstableApi
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoPlayerArgs
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.compose.VideoHeaderComponent
import com.bradara.android.videoplayer.ui.compose.VideoHeaderViewModel
import com.bradara.android.videoplayer.viewmodel.rememberVideoPlayerViewModel
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.draw.DrawDetailLifecycleObserver
import com.bradara.feature.draw.DrawDetailViewModel
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.di.Dagger
import com.bradara.feature.draw.di.provideDagger
import com.bradara.feature.draw.pots.PotsScreenViewModel
import com.bradara.feature.draw.result.DrawResultViewModel
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

/**
 * drawParams is filled from the fragment arguments and must be set before drawDetailViewModel or
 * Content is first used.
 */
@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
@UnstableApi
class DrawDetailComposeFragment : Hilt_DrawDetailComposeFragment() {

    @Inject
    lateinit var viewModelAssistedFactory: DrawDetailViewModel.Factory

    @Inject
    lateinit var drawResultAssistedFactory: DrawResultViewModel.Factory

    @Inject
    lateinit var potsAssistedFactory: PotsScreenViewModel.Factory

    @Arg
    lateinit var drawParams: DrawDetailFragmentParams

    @Inject
    lateinit var videoPlayerManager: VideoPlayerManager

    // The header video's view model, made on the header's first request and reused after.
    private var videoHeaderViewModel: VideoHeaderViewModel? = null

    /**
     * Created on first read from drawParams and kept in the fragment's view-model scope, so it
     * survives rotation; injection must be done by then.
     */
    private val drawDetailViewModel: DrawDetailViewModel by viewModels {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(DrawDetailViewModel::class) {
                viewModelAssistedFactory.create(drawParams)
            }
        }.build()
    }

    // Current screen orientation, passed to the video header
    private val orientation = androidx.compose.runtime.mutableIntStateOf(Configuration.ORIENTATION_PORTRAIT)
    // Override configuration change to handle orientation change
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Written before the handler calls so the header recomposes with the new value; it stays
        // portrait until a configuration change arrives.
        orientation.intValue = newConfig.orientation

        // Orientations other than landscape and portrait leave the full-screen state unchanged.
        // The view model's setLoading takes whether the header video goes full screen.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                drawDetailViewModel.setLoading(true)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                drawDetailViewModel.setLoading(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // drawParams must be read before the view model or Content first use it.
        DrawDetailComposeFragmentBuilder.bindArguments(this)
        // The flag applies to the whole activity window and holds from creation until onDestroy
        // clears it, even while this fragment is not visible.
        requireActivity().window.addFlags(FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.clearFlags(FLAG_KEEP_SCREEN_ON)
    }

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED.
        val viewsStateFlow = drawDetailViewModel.state.collectAsStateWithLifecycle()
        // Nested draw screens get their view-model factories and params from this scope.
        provideDagger(
            Dagger(
                drawDetailsAssistedFactory = viewModelAssistedFactory,
                drawResultAssistedFactory = drawResultAssistedFactory,
                potsAssistedFactory = potsAssistedFactory,
                drawParams = drawParams
            )
        ) {
            ScreenComponent(viewsStateFlow.value)
        }
    }

    @Composable
    @UnstableApi
    fun DrawHeaderVideo(
        modifier: Modifier,
        videoData: DrawDetailHeaderVideo,
        status: DrawAPIModel.Status,
        isVideoHidden: Boolean,
        onPlayerEnded: (Boolean) -> Unit
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val video = videoData.videoHeaderModel.videoAsset
        // Only a live draw plays as a live stream; the when must cover every status value.
        val isLiveStream = when (status.eventStatus) {
            DrawAPIModel.Status.StatusEnum.LIVE -> true
            DrawAPIModel.Status.StatusEnum.UPCOMING, DrawAPIModel.Status.StatusEnum.FINISHED -> false
        }

        // Set the video only while it is visible
        LaunchedEffect(key1 = isVideoHidden) {
            // Keyed only on visibility: hiding keeps the current source, and new videoData
            // arriving while visible is not reloaded.
            // The header's video is loaded without playing; only a live draw plays as a live stream.
            if (!isVideoHidden) {
                videoPlayerManager.setLiveStream(isLiveStream)
                videoPlayerManager.playAsset(
                    video,
                    VideoCardType.DRAW_DETAILS_HEADER,
                    false,
                    false,
                    videoPlayerManager.isMuted()
                )
            }
        }

        // The draw view model hears the screen's resume and stop while the header is shown.
        DisposableEffect(lifecycleOwner) {
            val observer = DrawDetailLifecycleObserver(drawDetailViewModel)
            lifecycleOwner.lifecycle.addObserver(observer)
            DrawHeaderVideoDisposable(lifecycleOwner, observer)
        }

        val playerViewModel = rememberVideoPlayerViewModel(
            videoPlayerArgs = VideoPlayerArgs(
                videoCardType = VideoCardType.DRAW_DETAILS_HEADER,
                videoAsset = video,
                shouldAutoPlay = true,
                forcePlayVideo = false
            )
        )

        VideoHeaderComponent(
            modifier = modifier,
            orientation = orientation.intValue,
            showSurfaceView = !isVideoHidden,
            getViewModel = {
                videoHeaderViewModel ?: VideoHeaderViewModel(video, playerViewModel).also { videoHeaderViewModel = it }
            },
            videoPlayerManager = videoPlayerManager,
            videoHeaderModel = videoData.videoHeaderModel,
            onPlayerEnded = onPlayerEnded,
            // Landscape asks for either landscape side; otherwise the screen is held in portrait.
            uiEventDispatcherLambda = { isLandscapeOrientation: Boolean ->
                requireActivity().requestedOrientation = if (isLandscapeOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        )
    }
}
