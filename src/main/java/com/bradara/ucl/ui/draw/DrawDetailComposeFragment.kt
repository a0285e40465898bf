package com.bradara.ucl.ui.draw

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.media3.common.util.UnstableApi
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoPlayerArgs
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.compose.VideoPlayerComponent
import com.bradara.android.videoplayer.viewmodel.rememberVideoPlayerViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.ads.components.AdBannerSection
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.DrawDetailLifecycleObserver
import com.bradara.feature.draw.DrawDetailScreen
import com.bradara.feature.draw.DrawDetailViewModel
import com.bradara.feature.draw.DrawDetailViewState
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.di.Dagger
import com.bradara.feature.draw.di.provideDagger
import com.bradara.feature.draw.pots.PotsScreenViewModel
import com.bradara.feature.draw.procedure.DrawProcedureScreen
import com.bradara.feature.draw.result.DrawResultViewModel
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo
import com.bradara.feature.eidos.article.ArticleDetailScreen
import com.bradara.feature.eidos.selritia.DrawSelritiaScreenArgs
import com.bradara.feature.eidos.selritia.SelritiaScreen
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModel
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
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

    /**
     * Whether notifications are enabled, read again each time the user comes back from the
     * system's notification settings, which the pots and results screens open through
     * activityResultLauncher.
     */
    val _notificationPermissionState = MutableStateFlow(false)

    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            _notificationPermissionState.value =
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        }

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

    /**
     * The draw screen with this fragment's pieces: the header video, the live blog as the updates
     * page and the procedure article.
     */
    @Composable
    private fun ScreenComponent(state: UIState<DrawDetailViewState>) {
        DrawDetailScreen(
            header = { video, status, modifier, isVideoHidden, onPlayerEnded ->
                DrawHeaderVideo(modifier, video, status, isVideoHidden, onPlayerEnded)
            },
            viewModel = drawDetailViewModel,
            activityResultLauncher = activityResultLauncher,
            notificationPermissionState = _notificationPermissionState,
            body = { UpdatesPage(state) },
            bottom = { standsAlone -> ProcedurePage(state, standsAlone) },
            orientation = orientation.intValue,
        )
    }

    /**
     * The draw's live blog, opened on its first round. Nothing is shown before the draw has loaded
     * or when it has no round.
     */
    @Composable
    private fun UpdatesPage(state: UIState<DrawDetailViewState>) {
        val drawApiModel = (state as? UIState.Success)?.data?.drawApiModel ?: return
        val summaryTitle = stringResource(R.string.selritia_draw_summary)
        val args = remember(drawApiModel) {
            drawApiModel.rounds?.firstOrNull()?.let { round ->
                DrawSelritiaScreenArgs(
                    competitionId = drawApiModel.competitionId,
                    roundId = round.roundId,
                    date = drawApiModel.date,
                    commentaryStatus = DrawSelritiaScreenArgs.Status.valueOf(drawApiModel.status.commentaryStatus.name),
                    summaryTitle = summaryTitle,
                    drawId = drawApiModel.id,
                    drawName = LanguageHelper.getLocalized(
                        Validator.buildValidEnumMap(drawApiModel.translations.title, Language::class.java),
                    ),
                    // The first group's phase, else the round's own.
                    phaseName = (round.result?.groups?.firstOrNull()?.details?.phase ?: round.details?.phase)?.name,
                )
            }
        } ?: return
        val viewModel = hiltViewModel<SelritiaScreenViewModel, SelritiaScreenViewModelFactory>(
            creationCallback = { factory -> factory.create(args) },
        )
        SelritiaScreen(viewModel, newsButtonCopy = stringResource(R.string.core_lib_matchdetail_new_events))
    }

    /**
     * The draw's procedure article; standing alone (no tabs), it shows the article's ad banner.
     */
    @Composable
    private fun ProcedurePage(state: UIState<DrawDetailViewState>, standsAlone: Boolean) {
        val drawApiModel = (state as? UIState.Success)?.data?.drawApiModel ?: return
        DrawProcedureScreen(
            drawId = drawApiModel.id,
            uiResources = uiResources,
        ) { params, adModel ->
            ArticleDetailScreen(
                params = params,
                onBackPressed = { drawDetailViewModel.backPressed() },
                clearFilter = { if (standsAlone) AdBannerSection(model = adModel) },
            )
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

        // Ending reports to the caller; the player asks for landscape (code 0) or portrait (1), and
        // landscape takes either landscape side while portrait holds the screen upright.
        val callbacks = remember(onPlayerEnded) {
            object : VideoPlayerCallbacks {
                override fun onVideoEnded() = onPlayerEnded(true)
            }
        }
        VideoPlayerComponent(
            modifier = modifier,
            model = playerViewModel,
            manager = videoPlayerManager,
            isMuted = videoPlayerManager.isMuted(),
            isFullscreen = orientation.intValue == Configuration.ORIENTATION_LANDSCAPE,
            showControls = true,
            showTitle = videoData.videoHeaderModel.shouldDisplayTitle,
            isVisible = !isVideoHidden,
            isLive = isLiveStream,
            callbacks = callbacks,
            onQualityChange = { code ->
                requireActivity().requestedOrientation = if (code == 0) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            },
        )
    }
}
