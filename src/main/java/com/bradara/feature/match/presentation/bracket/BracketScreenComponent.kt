/*
 * Renders the bracket screen by reading the view model's state flow and choosing between a centred
 * spinner, an error view or the bracket content. In the idle state with bracket data, it shows a
 * header row of rounds and a collapsing layout with an optional sponsor bar above the bracket
 * view. The header's tab handler and the bracket view share one swipeable state, so tab taps and
 * swipes drive the same round pager. Item clicks go to the view model, and a non-null
 * bracketDetail puts the leg-breakdown sheet into composition. A launched effect keyed on that
 * detail shows or hides the sheet. The phone orientation is held at portrait while the screen is
 * composed.
 */
package com.bradara.feature.match.presentation.bracket

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBar
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.android.core.ui.helper.ScreenDataHelper
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.LoadingState
import com.bradara.feature.match.ui.match.HeadersHorizontalRow
import com.bradara.feature.match.ui.bracket.BracketCollapsingLayout
import com.bradara.feature.match.ui.bracket.data.BracketItem
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.bracket.view.BracketViewComponent

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun BracketScreenComponent(
    modifier: Modifier = Modifier,
    model: BracketScreenViewModel = viewModel(),
    uiResources: CoreUiResources,
) {
    // Placed before the loading branch so the portrait lock covers the spinner and error states as
    // well as the bracket.
    LockScreenOrientation()

    val coroutineScope = rememberCoroutineScope()
    // The State holder itself is passed to children and effects so they read the latest value at
    // use time rather than a captured snapshot.
    val screenState = model.state.collectAsStateWithLifecycle()

    // Remembered outside the when, so the header row's scroll position is kept while loadingState
    // switches between branches.
    val horizontalRowState = rememberLazyListState()

    when (screenState.value.loadingState) {
        LoadingState.LOADING -> Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                Modifier.align(Alignment.Center),
                color = Color.White
            )
        }

        LoadingState.FAILED -> ErrorStatusComponent()
        LoadingState.IDLE -> Column(
            modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An idle state with null bracketData leaves the column empty.
            screenState.value.bracketData?.let { uiModel ->
                val swipeableState = rememberSwipeableState(screenState.value.initialRoundIndex)
                val bottomSheetState = rememberModalBottomSheetState()

                // Restarts on every change of bracketDetail, including the change to null, so
                // opening and closing both pass through bracketSheetEffect.
                LaunchedEffect(screenState.value.bracketDetail) {
                    coroutineScope.bracketSheetEffect(screenState, bottomSheetState)
                }

                if (screenState.value.bracketDetail != null) {
                    ModalBottomSheet(
                        onDismissRequest = model::closeLegBreakdown,
                        sheetState = bottomSheetState,
                        containerColor = UefaTheme.colors.elevation.background,
                        scrimColor = Color.Black.copy(alpha = 0.5f),
                        dragHandle = {},
                    ) {
                        // The sheet content is its own composition scope, so the detail is read
                        // again here and guarded with let rather than assumed non-null.
                        screenState.value.bracketDetail?.let { bottomSheetModel ->
                            BracketDetailSheet(bottomSheetModel, model)
                        }
                    }
                }

                Column (
                    Modifier
                ) {
                    HeadersHorizontalRow(
                        Modifier,
                        horizontalRowState,
                        uiModel.roundsInfo,
                        screenState.value.selectedRoundIndex,
                        remember(uiModel, model, coroutineScope, swipeableState) {
                            BracketTabSwipeHandler(uiModel, model, coroutineScope, swipeableState)
                        }
                    )

                    // The sponsor bar goes in the collapsing top slot only when sponsorConfig is
                    // present; otherwise that slot stays empty.
                    BracketCollapsingLayout(
                        collapsingTop = {
                            screenState.value.sponsorConfig?.let { config ->
                                SponsorBar(
                                    SponsorBarComponentData(
                                        config.logoUrl,
                                        config.darkLogoUrl,
                                        config.backgroundColor,
                                        config.darkBackgroundColor
                                    )
                                )
                            }
                        },
                        bodyContent = {
                            BracketTabCollapsingLayoutContent(
                                screenState,
                                uiModel,
                                swipeableState,
                                model,
                                uiResources
                            )
                        },
                    )

                }
            }
        }
    }
}

@Composable
@VisibleForTesting
internal fun LockScreenOrientation() {
    val context = LocalContext.current

    // The constant key runs the effect once when the screen enters composition, and onDispose runs
    // once when it leaves.
    DisposableEffect(1) {
        val activity = context.findActivity()

        // Tablets and contexts with no reachable Activity get a no-op dispose, so only phones are
        // locked.
        if (activity == null || ScreenDataHelper.isTablet.value) {
            onDispose { }
        } else {
            // The previous request is saved so disposal restores whatever the activity asked for
            // before, instead of forcing a fixed value.
            val originalOrientation = activity.requestedOrientation

            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            onDispose {
                activity.requestedOrientation = originalOrientation
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BracketTabCollapsingLayoutContent(
    screenState: State<BracketScreenState>,
    uiModel: BracketViewUiModel,
    swipeableState: SwipeableState<Int>,
    model: BracketScreenViewModel,
    uiResources: CoreUiResources
) {
    // The same swipeableState given to the header's tab handler is passed here, keeping the tab
    // selection and the visible round in step.
    BracketViewComponent(
        bracketData = uiModel,
        state = swipeableState,
        onStateChange = model::onRoundSelected,
        onItemClick = { item, roundIndex, _ ->
            // A scheduled two-legged tie opens its leg breakdown.
            if (item is BracketItem.Match && item.playoff2ndLeg != null) {
                // roundIndex comes from the click callback and indexes uiModel.rounds, so it must
                // lie within that list; the null check above smart-casts playoff2ndLeg to
                // non-null.
                model.showBracketMatchBottomSheet(uiModel.rounds[roundIndex].roundName, item.playoff1stLeg, item.playoff2ndLeg)
            }
        },
        selectedMatchIndex = screenState.value.initialRoundIndex,
        showDates = true,
    )
}

/**
 * Unwraps the ContextWrapper chain until it finds an Activity, for example one step through a
 * theme wrapper around an activity, and returns null when the chain ends at a context that is not
 * a wrapper.
 */
internal fun Context.findActivity(): Activity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
