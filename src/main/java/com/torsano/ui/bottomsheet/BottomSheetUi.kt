/*
 * Builds the modal bottom sheet that shows one page's loading, error or loaded WebView content.
 * BottomSheetHost wraps ModalBottomSheet and tracks the sheet height. It passes that height to
 * BottomSheetStateContent, which collects the per-url state flow and picks a spinner, an error
 * sheet or the WebView. toSheetHeight maps the sheet position to a SheetHeight, and the last known
 * height is what onDismiss receives. applyDialogWindowEffect separately switches the dialog
 * window's status bar appearance as the sheet's target position changes. Sizes and colors come
 * from the private constants at the end.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.torsano.ui.bottomsheet

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Returns null only for Hidden, so callers must fall back to another height once the sheet has
 * been dismissed.
 */
fun SheetState.toSheetHeight(): SheetHeight? =
    when (currentValue) {
        SheetValue.Hidden -> null
        SheetValue.Expanded -> SheetHeight.FULL
        SheetValue.PartiallyExpanded -> SheetHeight.HALF
    }

/**
 * Shows the rendered content of the WebView.
 */
@Composable
internal fun WebViewContent(
    webView: WebView,
    onDismiss: () -> Unit,
) {
    // Under inspection mode a plain yellow box with a label stands in for the WebView, so the
    // layout still renders something.
    if (LocalInspectionMode.current) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Yellow, RectangleShape),
        ) {
            Text(
                text = "StorytellerBottomSheet WebView content",
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 20.dp),
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
            )
        }
    } else {
        val scrollState = rememberScrollState()
        // Back presses go to WebViewBackHandler, which receives both the WebView and the dismiss
        // callback to choose between them.
        BackHandler(
            onBack = WebViewBackHandler(webView, onDismiss),
        )
        // The view built by WebViewScrollContainerFactory is wrapped in a vertical scroll so the
        // content can scroll inside the sheet.
        AndroidView(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
            factory = WebViewScrollContainerFactory(webView),
        )
    }
}

/**
 * Does nothing unless the view's parent is a DialogWindowProvider. The effect re-runs on every
 * change of targetValue rather than currentValue, so the status bar updates as soon as a drag or
 * animation picks its destination.
 */
@Composable
internal fun applyDialogWindowEffect(
    sheetState: SheetState,
) {
    val view = LocalView.current
    // Holds the status bar flag seen before the first change. The previous key's onDispose
    // restores it before the next effect reads it, so the first recorded value is kept.
    var originalLightStatusBars: Boolean? =
        remember {
            null
        }
    val activityWindow =
        (view.parent as? DialogWindowProvider)
            ?.window
    if (activityWindow != null) {
        DisposableEffect(
            sheetState.targetValue,
        ) {
            val insetsController = WindowCompat.getInsetsController(activityWindow, view)
            // Records the flag only once, so later runs never capture a value this effect itself
            // set.
            if (originalLightStatusBars == null) {
                originalLightStatusBars = insetsController.isAppearanceLightStatusBars
            }
            // Light status bars stay on only while the sheet is not heading to Expanded and were
            // on originally. For example, original true and target Expanded gives false, while
            // PartiallyExpanded gives true.
            insetsController.isAppearanceLightStatusBars =
                sheetState.targetValue != SheetValue.Expanded && originalLightStatusBars == true
            // Restores the recorded flag on key change or when leaving composition; if nothing was
            // recorded, it leaves the window as it is.
            onDispose {
                originalLightStatusBars?.let { insetsController.isAppearanceLightStatusBars = it }
            }
        }
    }
}

/**
 * Shows the ModalBottomSheet. Whether dismissal comes from the sheet itself or from the content's
 * own dismiss action, onDismiss receives the height last seen.
 */
@Composable
internal fun BottomSheetHost(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    url: String,
    resolvedSheetHeight: SheetHeight?,
    onLoadingStateListener: (String) -> StateFlow<ContentState?>,
    onDismiss: (SheetHeight?) -> Unit,
    onRetryClick: (String) -> Unit,
) {
    val isDarkTheme = isSystemInDarkTheme()
    val coroutineScope = rememberCoroutineScope()
    // Height of the sheet, kept in step with the sheet's current value.
    var lastResolvedSheetHeight: SheetHeight? by remember { mutableStateOf(resolvedSheetHeight) }
    // Re-runs on each settled position. Expanded gives FULL and PartiallyExpanded gives HALF;
    // Hidden gives null, so resolvedSheetHeight is used instead of clearing the height.
    LaunchedEffect(sheetState.currentValue) {
        lastResolvedSheetHeight = sheetState.toSheetHeight() ?: resolvedSheetHeight
    }
    ModalBottomSheet(
        onDismissRequest = { onDismiss(lastResolvedSheetHeight) },
        modifier = modifier.statusBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(cornerRadius.dp),
        dragHandle = { DragHandle(isDarkTheme) },
        contentWindowInsets = { WindowInsets(0) },
        content = {
            BottomSheetStateContent(
                darkTheme = isDarkTheme,
                onLoadingStateListener = onLoadingStateListener,
                sheetHeight = lastResolvedSheetHeight ?: resolvedSheetHeight ?: SheetHeight.HALF,
                url = url,
                onRetryClick = onRetryClick,
                bottomSheetDismiss = {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        // Runs after the hide coroutine completes or is cancelled, so the height
                        // is reported once the sheet has finished hiding.
                        onDismiss(lastResolvedSheetHeight)
                    }
                },
            )
        },
    )
}

/**
 * Collects the state for url with lifecycle awareness and fills the sheet with a theme-colored
 * background. sheetHeight only affects where the loading and error views place themselves.
 */
@Composable
internal fun BottomSheetStateContent(
    darkTheme: Boolean,
    onLoadingStateListener: (String) -> StateFlow<ContentState?>,
    sheetHeight: SheetHeight,
    url: String,
    onRetryClick: (String) -> Unit,
    bottomSheetDismiss: () -> Unit,
) {
    // onLoadingStateListener is called again on every recomposition with the current url, and the
    // result is collected only while the lifecycle is at least STARTED.
    val state by onLoadingStateListener(url).collectAsStateWithLifecycle()
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    color =
                        if (darkTheme) {
                            // Dark theme uses black behind the content, matching the drag handle
                            // area.
                            Color.Black
                        } else {
                            Color.White
                        },
                    shape = RectangleShape,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // LoadingState2 shows the spinner, with back press dismissing the sheet. ErrorState shows
        // the error sheet, whose retry passes this url. LoadedState shows the WebView that the
        // state carries.
        when (val s = state) {
            is LoadingState2 ->
                LoadingIndicator(
                    modifier = Modifier,
                    sheetHeight = sheetHeight,
                    onDismiss = bottomSheetDismiss,
                )
            is ErrorState ->
                ErrorSheet(
                    modifier = Modifier,
                    sheetHeight = sheetHeight,
                    isDarkTheme = darkTheme,
                    onRetryClick = { onRetryClick(url) },
                )
            is LoadedState ->
                WebViewContent(
                    webView = s.webView,
                    onDismiss = bottomSheetDismiss,
                )
            // A null state and any other ContentState show only the background.
            null -> {}
            else -> {}
        }
    }
}

/**
 * Shown to indicate the library is initializing the [WebView].
 */
@Composable
internal fun LoadingIndicator(
    modifier: Modifier = Modifier,
    sheetHeight: SheetHeight,
    onDismiss: () -> Unit,
) {
    // Back during loading hides the sheet and then reports dismissal, rather than falling through
    // to other handlers.
    BackHandler { onDismiss() }
    // At HALF the spinner sits at the top, pushed down by progressTopPadding, so it stays within
    // the visible half. At any other height it is centered.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment =
            if (sheetHeight == SheetHeight.HALF) {
                Alignment.TopCenter
            } else {
                Alignment.Center
            },
        content = {
            val topPadding =
                if (sheetHeight == SheetHeight.HALF) {
                    progressTopPadding.dp
                } else {
                    0.dp
                }
            if (LocalInspectionMode.current) {
                // Fixed progress so inspection renders a static frame.
                CircularProgressIndicator(
                    progress = { 0.5f },
                    modifier = Modifier.padding(top = topPadding),
                    color = progressColor,
                )
            } else {
                // Without a progress value, the indicator is indeterminate and spins continuously.
                CircularProgressIndicator(
                    modifier = Modifier.padding(top = topPadding),
                    color = progressColor,
                )
            }
        },
    )
}

/**
 * Drag handle area colored for the current theme.
 */
@Composable
internal fun DragHandle(darkTheme: Boolean) {
    // The outer strip's top corners use the same cornerRadius as the sheet shape, so its
    // background follows the sheet's rounded edge. The small pill centered on it is the visible
    // handle.
    Box(
        modifier =
            Modifier
                .height(dragHandleAreaHeight.dp)
                .fillMaxWidth()
                .background(
                    color = if (darkTheme) Color.Black else Color.White,
                    shape = RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp),
                ),
    ) {
        Box(
            modifier =
                Modifier
                    .width(dragHandleWidth.dp)
                    .height(dragHandleHeight.dp)
                    .align(Alignment.Center)
                    .background(
                        color = if (darkTheme) darkHandleColor else handleColor,
                        shape = RoundedCornerShape(dragHandleCornerRadius.dp),
                    ),
        )
    }
}

/**
 * Used for both the sheet shape and the drag handle's top corners; changing one without the other
 * would leave mismatched edges.
 */
private const val cornerRadius: Float = 8f

private const val dragHandleAreaHeight: Float = 30f

/**
 * Applied only when the sheet is at HALF.
 */
private val progressTopPadding = 120f

private const val dragHandleWidth: Float = 32f

private const val dragHandleHeight: Float = 4f

private const val dragHandleCornerRadius: Float = 2f

private val lightBackground = Color(0xB2FFFFFF)

private val darkBackground = Color(0xB21A1A1A)

/**
 * Handle color for the light theme; darkHandleColor below is used for the dark theme.
 */
private val handleColor: Color = Color(0x4D3C3C43)

/**
 * Shared by both the inspection-mode and runtime spinners.
 */
private val progressColor = Color(0xFF1C62EB)

private val darkHandleColor = Color.White
