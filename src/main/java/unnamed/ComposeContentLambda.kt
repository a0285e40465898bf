/*
 * One Function2 object stands in for many small closures. The constructor stores an integer kind
 * and up to three captured values, and invoke switches on kind to decide what those captures and
 * the two call arguments mean. Most kinds treat p1 and p2 as a Compose Composer and change flags,
 * and they run a single composable built from the cast captures through runComposable. Kinds 3, 4
 * and 5 are plain callbacks for drag, nested scroll and text cursor handling instead: they read p1
 * or p2 as pointer data and update Ref holders that the code creating the lambda also holds. Every
 * capture is cast to the type its kind expects, so a value stored in the wrong slot throws
 * ClassCastException when the lambda runs.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.articles.ArticleViewTitleComponent
import com.bradara.android.core.component.ui.compose.stats.AnimatedDonutChartBig
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.components.HistoryMatchesPager
import com.bradara.android.core.history.presentation.hub.overview.HistoryOverviewScreenDataModel
import com.bradara.android.core.history.presentation.hub.overview.HistoryOverviewList
import com.bradara.android.core.history.presentation.hub.overview.HistoryOverviewViewModel
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesScreenDataModel
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesList
import com.bradara.android.core.history.presentation.season.matches.HistorySeasonMatchesViewModel
import com.bradara.android.core.history.presentation.season.model.HistorySeasonMatchesModel
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewScreenDataModel
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewViewModel
import com.bradara.android.core.history.presentation.season.overview.HistorySeasonOverviewScreen
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.android.videoplayer.ui.compose.VideoTitle
import com.bradara.euro2016.R
import com.bradara.feature.browser.InAppBrowserData
import com.bradara.feature.browser.InAppBrowserViewModel
import com.bradara.feature.coefficients.presentation.selector.CoefficientsAssociationSelectorScreen
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.Marquee
import com.bradara.feature.common.components.MarqueeParams
import com.bradara.feature.common.components.notification.match.GoalInAppNotificationComponent
import com.bradara.feature.common.components.notification.match.GoalInAppNotificationData
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.hero.PkHero
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.result.CurrentTeamDrawnButtonDirection
import com.bradara.feature.draw.result.CurrentTeamDrawnButton
import com.bradara.feature.eidos.ui.components.components.ThreeFourPlayersComparisonComponent
import com.bradara.feature.eidos.ui.components.upcomingmatches.UpcomingMatchesCardComponent
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.selritia.SelritiaUpcomingMatchesUiModel
import com.bradara.feature.eventcompanion.subscreens.OnboardingNotificationPermissionScreen
import com.bradara.feature.header.detail.HeaderDetailAvatar
import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialogComponent
import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialogDataUI
import com.bradara.feature.homefeed.ui.CompetitionWinnerCardComponent
import com.bradara.feature.homefeed.ui.hublotCard
import com.bradara.feature.homefeed.ui.showConfetti
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import com.bradara.feature.homefeed.ui.models.HublotCardModel
import com.bradara.feature.lineups.presentation.model.LineUpStatus
import com.bradara.feature.lineups.presentation.ui.LineUpScreen
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import kotlin.jvm.internal.Ref
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * kind picks the branch in invoke. The values 0 to 28 each have their own branch, and any other
 * value, negative ones included, falls to the hublot card branch. The three captures have no fixed
 * type, and their meaning depends only on kind.
 */
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
) : Function2<Any?, Any?, Unit> {

    // The fourth argument is not used.
    constructor(secondCapture: Any?, modifier: Modifier, thirdCapture: Any?, flags: Int, kind: Int) :
        this(kind, modifier, secondCapture, thirdCapture)

    // The fourth argument is not used.
    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, flags: Int, kind: Int) :
        this(kind, firstCapture, secondCapture, thirdCapture)

    /**
     * p1 and p2 mean different things for each kind. For composable kinds they are the Composer
     * and Int flags. Kind 3 reads a pointer change and an Offset, kind 4 reads a Float from p1,
     * and kind 5 reads an Offset from p2. Nothing is returned, so every effect is either
     * composition or a change to the captured refs and objects.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // The captures are cast before runComposable is called, so a mismatched capture fails
            // as soon as invoke runs rather than later during composition.
            0 -> {
                val modifier = firstCapture as Modifier
                val painter = secondCapture as Painter
                // descriptionContent is handed to ImageWithText as a composable lambda object and
                // is not invoked here.
                val descriptionContent = thirdCapture as ComposableLambdaImpl
                runComposable(p1, p2) {
                    ImageWithText(modifier, painter, descriptionContent)
                }
            }
            // sizeList, the center name and the logo URL go to the donut chart in that order,
            // unchanged.
            1 -> {
                val sizeList = firstCapture as List<*>
                val centerName = secondCapture as String
                val teamLogoUrl = thirdCapture as String
                runComposable(p1, p2) {
                    AnimatedDonutChartBig(sizeList, centerName, teamLogoUrl)
                }
            }
            // lineUpState is the value captured when the lambda was built, and the when below
            // picks one of three screens from it.
            2 -> {
                val lineUpState = firstCapture as UIState<*>
                val viewModel = secondCapture as LineUpViewModel
                val theme = thirdCapture as CompetitionTheme
                runComposable(p1, p2) {
                    // The themed background is painted behind whichever branch is shown, and
                    // TopStart places that content at the upper left of the box.
                    Box(
                        modifier = Modifier.background(
                            UefaTheme.colors.elevation.background,
                            RectangleShape
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        when (lineUpState) {
                            is UIState.Loading -> {
                                LoadingProgress()
                            }

                            is UIState.Success -> {
                                // The data is cast to LineUpStatus, so a Success that carries any
                                // other type throws here during composition.
                                val lineupStatus = lineUpState.data as LineUpStatus
                                LineUpScreen(
                                    lineUpStatus = lineupStatus,
                                    lineUpViewModel = viewModel,
                                    competition = theme
                                )
                            }

                            is UIState.Error -> {
                                // The error branch fills the box with the no-data string and the
                                // theme's error icon, and its third argument is passed as null.
                                PkAppError(
                                    modifier = Modifier.fillMaxSize(),
                                    appErrorData = PkAppErrorData(
                                        ComposeStringBuilder(R.string.core_lib_no_data_available),
                                        theme.resources.errorIcon(),
                                        null
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Kind 3 is a drag callback, not a composable. p1 is the current PointerInputChange
            // and p2 is the drag delta for this event.
            3 -> {
                val dragNode = firstCapture as DragGestureNode
                val previousPosition = secondCapture as Ref.LongRef
                val velocityTracker = thirdCapture as VelocityTracker
                val pointer = p1 as PointerInputChange
                val delta = p2 as Offset
                // Movement of the node itself since the last event is added to its tracked offset
                val position = dragNode.requireLayoutCoordinates().m(Offset.Zero)
                // previousPosition holds an Offset packed into a Long, and Offset(element) unpacks
                // it. For a previous (10, 20) and a current (12, 25), A grows by (2, 5). When the
                // position has not changed, A is left as it is.
                if (position != Offset(previousPosition.element)) {
                    dragNode.A = dragNode.A + (position - Offset(previousPosition.element))
                }
                // The position is stored only after the comparison, so the next event measures
                // movement from this position and not from an older one.
                previousPosition.element = position.packedValue
                // The tracker receives the pointer change together with the updated A, which is
                // why A must be adjusted before this call.
                velocityTracker.addPointerInputChange(pointer, dragNode.A)
                // When w is null, no delta event is sent. trySend does not suspend, and its result
                // is not checked.
                dragNode.w?.trySend(DragEvent.DragDelta(delta))
            }
            // Kind 4 is a nested scroll step. p1 is a Float delta, and totalDelta is shared across
            // calls through the ref.
            4 -> {
                val totalDelta         = firstCapture as Ref.FloatRef
                val dragLogic          = secondCapture as ScrollingLogic
                val nestedScrollScope  = thirdCapture as NestedScrollScope
                val delta              = p1 as Float          // p2 is not used

                // The part not yet handled, delta minus totalDelta, passes through f, j, the
                // scope's b, i and f again, in that order, and the returned value is treated as
                // consumed. For totalDelta 3 and delta 10, the chain receives 7, and if it returns
                // 7, totalDelta becomes 10.
                val consumed = dragLogic.f(
                    dragLogic.i(nestedScrollScope.b(dragLogic.j(dragLogic.f(delta - totalDelta.element))))
                )
                // Because the result is added to the shared ref, a later call with the same delta
                // sends only the remainder into the chain.
                totalDelta.element += consumed
            }
            // Kind 5 moves the text field's cursor handle. p2 is the drag distance and p1 is
            // ignored.
            5 -> {
                val rawCursorDragDelta = firstCapture as Ref.LongRef
                val textFieldSelectionState = secondCapture as TextFieldSelectionState
                val dragBeginPosition = thirdCapture as Ref.LongRef
                val dragTotalDistance = p2 as Offset
                // Both refs hold packed Offsets, and each call adds the new distance to the
                // running raw delta. For example, a raw delta of (0, 0) plus (5, -3) gives (5,
                // -3).
                rawCursorDragDelta.element =
                    (Offset(rawCursorDragDelta.element) + dragTotalDistance).packedValue
                // The cursor target is the drag start plus the accumulated raw delta. A start of
                // (100, 40) with a raw delta of (5, -3) passes (105, 37) to y for the Cursor
                // handle.
                textFieldSelectionState.y(
                    Handle.Cursor,
                    Offset(dragBeginPosition.element) + Offset(rawCursorDragDelta.element)
                )
                // m runs after y on every call, in that order.
                textFieldSelectionState.m()
            }
            // factory and update are forwarded unchanged to AndroidViewBinding, together with the
            // captured modifier.
            6 -> {
                val modifier = firstCapture as Modifier
                val factory = secondCapture as Function3<*, *, *, *>
                val update = thirdCapture as Function1<*, *>
                runComposable(p1, p2) {
                    AndroidViewBinding(
                        modifier = modifier,
                        factory = factory,
                        update = update
                    )
                }
            }
            7 -> {
                // LifecycleEventEffect runs onEvent each time lifecycleOwner dispatches this event
                // while the effect is in composition.
                val event = firstCapture as Lifecycle.Event
                val lifecycleOwner = secondCapture as LifecycleOwner
                val onEvent = thirdCapture as () -> Unit
                runComposable(p1, p2) {
                    LifecycleEventEffect(event, lifecycleOwner, onEvent = onEvent)
                }
            }
            // The title, click callback and accessibility callback are passed to
            // ArticleViewTitleComponent in this order.
            8 -> {
                val title = firstCapture as String
                val onClick = secondCapture as () -> Unit
                val accessibility = thirdCapture as () -> Unit
                runComposable(p1, p2) {
                    ArticleViewTitleComponent(title, onClick, accessibility)
                }
            }
            // The category, the toolbar accessibility action and the back callback are forwarded
            // to HistoryMatchesPager in this order.
            9 -> {
                val category = firstCapture as HistorySeasonMatchesModel
                val addAccessibilityToolbarAction = secondCapture as Function3<*, *, *, *>
                val onNavBackClicked = thirdCapture as Function1<*, *>
                runComposable(p1, p2) {
                    HistoryMatchesPager(category, addAccessibilityToolbarAction, onNavBackClicked)
                }
            }
            // The view model, screen data and back callback go to HistoryOverviewList in this
            // order.
            10 -> {
                val viewModel = firstCapture as HistoryOverviewViewModel
                val screenDataModel = secondCapture as HistoryOverviewScreenDataModel
                val onNavBackClicked = thirdCapture as Function1<*, *>
                runComposable(p1, p2) {
                    HistoryOverviewList(viewModel, screenDataModel, onNavBackClicked)
                }
            }
            11 -> {
                val seasonMatchesViewModel = firstCapture as HistorySeasonMatchesViewModel
                val seasonMatchesScreenDataModel = secondCapture as HistorySeasonMatchesScreenDataModel
                val onNavBackClicked = thirdCapture as Function3<*, *, *, *>
                runComposable(p1, p2) {
                    // The view model and page model are passed by name, and the back callback is
                    // passed by position as the last argument.
                    HistorySeasonMatchesList(
                        viewModel = seasonMatchesViewModel,
                        pageModel = seasonMatchesScreenDataModel,
                        onNavBackClicked
                    )
                }
            }
            12 -> {
                // Kind 12 wires the season overview screen, with every argument passed by name.
                val viewModel = firstCapture as HistorySeasonOverviewViewModel
                val screenDataModel = secondCapture as HistorySeasonOverviewScreenDataModel
                val onNavBackClicked = thirdCapture as Function1<*, *>
                runComposable(p1, p2) {
                    HistorySeasonOverviewScreen(
                        viewModel = viewModel,
                        screenDataModel = screenDataModel,
                        onNavBackClicked = onNavBackClicked
                    )
                }
            }
            // Kind 13 casts secondCapture to MatchWrapper only inside the composable block, so a
            // wrong type in that slot fails during composition instead of when invoke starts. Kind
            // 14 casts it beforehand.
            13 -> {
                val fragment = firstCapture as MatchDetailFragmentV2
                val tab = thirdCapture as TabUiModel.Tab
                runComposable(p1, p2) {
                    fragment.renderTabPage(it = secondCapture as MatchWrapper, tab = tab)
                }
            }
            14 -> {
                val fragment = firstCapture as MatchDetailFragmentV2
                val match = secondCapture as MatchWrapper
                val tab = thirdCapture as TabUiModel.Tab
                runComposable(p1, p2) {
                    fragment.renderTabPage(match, tab)
                }
            }
            15 -> {
                // The modifier, title model and accessibility text callback go to VideoTitle in
                // this order.
                val modifier = firstCapture as Modifier
                val videoTitleUiModel = secondCapture as VideoTitleUiModel
                val getAccessibilityText = thirdCapture as () -> Unit
                runComposable(p1, p2) {
                    VideoTitle(
                        modifier,
                        videoTitleUiModel,
                        getAccessibilityText
                    )
                }
            }
            // Kind 16 lays out an in-app browser with a toolbar above a WebView. Both are fed from
            // the captured page state and view model.
            16 -> {
                val pageData = firstCapture as MutableState<InAppBrowserData>
                val toolbarItems = secondCapture as List<*>
                val viewModel = thirdCapture as InAppBrowserViewModel
                runComposable(p1, p2) {
                    Column {
                        // Reading pageData.value here ties the toolbar text to that state, so a
                        // change to title or subTitle recomposes the toolbar.
                        val titleBar = pageData.value.title
                        val subTitleBar = pageData.value.subTitle
                        // toolbarItems becomes the action list, and the back press is sent to
                        // viewModel.onBack.
                        GlobalToolbar(
                            toolbarType = ToolbarType.REGULAR_TOOLBAR,
                            backgroundColor = UefaTheme.colors.elevation.background,
                            title = titleBar,
                            subTitle = subTitleBar,
                            actions = toolbarItems,
                            onBack = { viewModel.onBack() }
                        )
                        // factory runs when the view is created, so the client and settings are
                        // applied once and keep the viewModel captured at that time. The update
                        // block runs on recomposition and only sets the view's tag to the pageData
                        // state object.
                        AndroidView(
                            factory = { context ->
                                WebView(context).apply {
                                    // Both dimensions are MATCH_PARENT, so the web page takes all
                                    // the space the Column gives it.
                                    layoutParams = ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                                        ConstraintLayout.LayoutParams.MATCH_PARENT
                                    )
                                    webViewClient = object : WebViewClient() {
                                        override fun shouldOverrideUrlLoading(
                                            view: WebView?,
                                            request: WebResourceRequest?
                                        ): Boolean {
                                            // request may be null, in which case null is passed to
                                            // navigate. Returning true tells WebView not to load
                                            // the URL itself, so navigate decides whether each
                                            // load is handled elsewhere.
                                            return viewModel.navigate(request?.url)
                                        }

                                        override fun onPageStarted(
                                            view: WebView?,
                                            url: String?,
                                            favicon: Bitmap?,
                                        ) {
                                            // super.onPageStarted runs only when navigate returns
                                            // false for the started URL. navigate is therefore
                                            // asked again at each page start, as well as at each
                                            // override check.
                                            if (!viewModel.navigate(url)) {
                                                super.onPageStarted(view, url, favicon)
                                            }
                                        }
                                    }
                                    settings.apply {
                                        // JavaScript and DOM storage are turned on, scripts may
                                        // open windows, and multiple windows are supported. The
                                        // cache follows the default policy, and the layout
                                        // algorithm is NORMAL.
                                        javaScriptEnabled = true
                                        domStorageEnabled = true
                                        javaScriptCanOpenWindowsAutomatically = true
                                        setSupportMultipleWindows(true)
                                        cacheMode = WebSettings.LOAD_DEFAULT
                                        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                                    }
                                }
                            },
                            update = { it.tag = pageData },
                        )
                    }
                }
            }
            17 -> {
                // The nav controller and the league and cup callbacks are forwarded to
                // CoefficientsAssociationSelectorScreen in this order.
                val navController = firstCapture as NavController
                val navigateToLeague = secondCapture as () -> Unit
                val navigateToCup = thirdCapture as () -> Unit
                runComposable(p1, p2) {
                    CoefficientsAssociationSelectorScreen(
                        navController,
                        navigateToLeague,
                        navigateToCup
                    )
                }
            }
            18 -> {
                val modifier = firstCapture as Modifier
                val params = secondCapture as MarqueeParams
                // content is passed as the Marquee body and is not invoked here.
                val content = thirdCapture as ComposableLambdaImpl
                runComposable(p1, p2) {
                    Marquee(
                        modifier,
                        params,
                        content
                    )
                }
            }
            19 -> {
                val goalInAppNotificationData = firstCapture as GoalInAppNotificationData
                // The same MutableState object is handed to the component, so the component and
                // the creator of this lambda read and change one shared value for whether the
                // dialog shows.
                val showGoalNotificationDialog = secondCapture as MutableState<Boolean>
                val onNavigation = thirdCapture as () -> Unit
                runComposable(p1, p2) {
                    GoalInAppNotificationComponent(
                        goalInAppNotificatonData = goalInAppNotificationData,
                        showGoalNotificationDialog = showGoalNotificationDialog,
                        openMatchCenter = onNavigation
                    )
                }
            }
            20 -> {
                // Kind 20 hands the modifier, the hero item list and the navigation callback to
                // PkHero.
                val modifier = firstCapture as Modifier
                val heroData = secondCapture as List<*>
                val onNavigation = thirdCapture as Function1<*, *>
                runComposable(p1, p2) {
                    PkHero(modifier, heroData, onNavigation)
                }
            }
            21 -> {
                // The logo data, button direction and click callback go to CurrentTeamDrawnButton
                // by name.
                val clubLogoData = firstCapture as ClubLogoData
                val currentTeamDrawnButtonDirection = secondCapture as CurrentTeamDrawnButtonDirection
                val onClick = thirdCapture as () -> Unit
                runComposable(p1, p2) {
                    CurrentTeamDrawnButton(
                        clubLogoData = clubLogoData,
                        direction = currentTeamDrawnButtonDirection,
                        onClick = onClick
                    )
                }
            }
            22 -> {
                // Kind 22 forwards the players' data and the click callback to the comparison
                // component by name.
                val modifier = firstCapture as Modifier
                val playersData = secondCapture as PlayerData
                val onPlayerClicked = thirdCapture as Function3<*, *, *, *>
                runComposable(p1, p2) {
                    ThreeFourPlayersComparisonComponent(
                        modifier = modifier,
                        playerData = playersData,
                        onPlayerClicked = onPlayerClicked
                    )
                }
            }
            23 -> {
                // Kind 23 passes the modifier, upcoming matches model and navigation callback to
                // UpcomingMatchesCardComponent.
                val modifier = firstCapture as Modifier
                val upcomingMatchesData = secondCapture as SelritiaUpcomingMatchesUiModel
                val onNavigation = thirdCapture as Function1<*, *>
                runComposable(p1, p2) {
                    UpcomingMatchesCardComponent(modifier, upcomingMatchesData, onNavigation)
                }
            }
            24 -> {
                // Kind 24 gives the onboarding permission screen the modifier, the match id string
                // and the permission model.
                val modifier = firstCapture as Modifier
                val matchId = secondCapture as String
                val permissionModel = thirdCapture as NotificationPermissionModel
                runComposable(p1, p2) {
                    OnboardingNotificationPermissionScreen(modifier, matchId, permissionModel)
                }
            }
            25 -> {
                // avatar comes from secondCapture and the modifier from firstCapture. The
                // constructor that takes a Modifier as its second parameter stores that Modifier
                // in firstCapture and its first argument in secondCapture, so a call shaped like
                // (avatar, modifier, state, flags, 25) lands in these slots.
                val avatar = secondCapture as String
                val modifier = firstCapture as Modifier
                val toolbarState = thirdCapture as CollapsingToolbarScaffoldState
                runComposable(p1, p2) {
                    HeaderDetailAvatar(avatar, modifier, toolbarState)
                }
            }
            26 -> {
                // Kind 26 passes the dialog data, the dismiss callback and the two-argument
                // dismiss-with-action callback to the favourite team dialog.
                val data = firstCapture as ElriFenFavTeamDialogDataUI
                val onDismiss = secondCapture as () -> Unit
                val dismissWithAction = thirdCapture as Function2<*, *, *>
                runComposable(p1, p2) {
                    ElriFenFavTeamDialogComponent(data, onDismiss, dismissWithAction)
                }
            }
            // Kind 27 draws a winner celebration: a background image, confetti, and then a
            // centered title and team name that animate in when their states become true.
            27 -> {
                val competitionWinnerUiModel = firstCapture as CompetitionWinnerUiModel
                val visibleState1 = secondCapture as MutableState<Boolean>
                val visibleState2 = thirdCapture as MutableState<Boolean>
                runComposable(p1, p2) {
                    // The image model is backgroundImageId, loaded through Coil's async painter.
                    // The image is cropped to fill its bounds and has no content description.
                    Image(
                        painter = rememberAsyncImagePainter(model = competitionWinnerUiModel.backgroundImageId),
                        contentScale = ContentScale.Crop,
                        contentDescription = null
                    )

                    // showConfetti is called between the image and the text column, in that order.
                    showConfetti()

                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // visibleState1.value is read during composition, so setting it to true
                        // recomposes this block and plays a scale-in lasting 1000 ms with
                        // LinearOutSlowInEasing.
                        AnimatedVisibility(
                            visible = visibleState1.value,
                            enter = scaleIn(
                                animationSpec = tween(1000, easing = LinearOutSlowInEasing)
                            )
                        ) {
                            Text(
                                text = competitionWinnerUiModel.title
                            )
                        }
                        // defaultMinSize keeps this inner column at least 55 dp tall even while
                        // the team name is hidden. The theme's xs spacing is added on top and its
                        // m spacing on both sides.
                        Column(
                            modifier = Modifier
                                .defaultMinSize(minHeight = 55.dp)
                                .padding(top = UefaTheme.sizes.spacing.xs)
                                .padding(horizontal = UefaTheme.sizes.spacing.m)
                        ) {
                            // initialOffsetY = { it } starts the text one full height of its own
                            // below its final place. tween is given no duration, so it uses the
                            // library default length.
                            AnimatedVisibility(
                                visible = visibleState2.value,
                                enter = slideInVertically(
                                    animationSpec = tween(easing = LinearOutSlowInEasing),
                                    initialOffsetY = { it }
                                )
                            ) {
                                Text(
                                    text = competitionWinnerUiModel.teamDisplayName
                                )
                            }
                        }
                    }
                }
            }
            28 -> {
                // Kind 28 forwards the modifier, the winner model and the three-argument tracking
                // callback to the winner card by name.
                val modifier = firstCapture as Modifier
                val competitionWinnerUiModel = secondCapture as CompetitionWinnerUiModel
                val trackEvent = thirdCapture as Function3<*, *, *, *>
                runComposable(p1, p2) {
                    CompetitionWinnerCardComponent(
                        modifier = modifier,
                        competitionWinnerUiModel = competitionWinnerUiModel,
                        trackEvent = trackEvent,
                    )
                }
            }
            else -> {
                // This branch covers every kind outside 0 to 28, and it reads a modifier, a hublot
                // model and a composable video click lambda from the three slots.
                val modifier = firstCapture as Modifier
                val hublotCardModel = secondCapture as HublotCardModel
                val onVideoClick = thirdCapture as ComposableLambdaImpl
                runComposable(p1, p2) {
                    // onVideoClick is passed through as a composable lambda object and is not
                    // invoked here.
                    hublotCard(
                        modifier = modifier,
                        hublotCardModel = hublotCardModel,
                        onVideoClick = onVideoClick,
                    )
                }
            }
        }
    }

    /** Calls [content] with the composer and change flags this lambda was invoked with. */
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
