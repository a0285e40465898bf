package com.torsano.ui.bottomsheet.instant

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.bottomsheet.BottomSheetUi
import com.torsano.ui.bottomsheet.ErrorSheet
import com.torsano.ui.bottomsheet.PageSession
import com.torsano.ui.bottomsheet.SheetHeight
import com.torsano.ui.di.InstantSheetSubcomponentImpl
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.compose.instantsheet.InstantSheetComponent
import com.torsano.ui.di.compose.rememberValue
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Hosts the instant sheet: builds the DI component and view model, tracks the sheet's settled
 * value and opens the sheet once on entry.
 */
@Composable
internal fun InstantSheet(
    sheetId: String,
    openedReason: OpenedReason,
    analyticsContext: HashMap<String?, String?>?,
    dismissFragment: () -> Unit,
) {
    val component: InstantSheetComponent =
        rememberValue {
            instantSheetComponentFactory().create(analyticsContext)
        }
    val factory = InstantSheetViewModelFactory(component)
    val viewModel: InstantSheetViewModel = viewModel(factory = factory)
    val isDarkMode = isSystemInDarkTheme()
    val coroutineScope = rememberCoroutineScope()
    // Saved across recreation and starts Hidden, so the first settled value seen always differs
    // from a shown state.
    val sheetValue: MutableState<SheetValue?> =
        rememberSaveable { mutableStateOf(SheetValue.Hidden) }
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val sheetState: InstantSheetState by uiState
    // Decides what a dismiss does: HALF commits a half-height change and keeps the fragment;
    // anything else closes it.
    var pendingHeight: SheetHeight = remember { SheetHeight.HALF }
    // Keyed on the state holders rather than their values, so the lambda stays stable and reads
    // the latest state each time it is asked.
    val confirmValueChange: (SheetValue) -> Boolean =
        remember(uiState, sheetValue) {
            { target: SheetValue ->
                // A FULL sheet may not settle half way when dragged down from Expanded.
                val success = sheetState as? InstantSheetState.Success
                // False for Loading and Empty, so those states never block a move.
                val isFull = success?.content?.height == SheetHeight.FULL
                val currentValue = sheetValue.value
                !(isFull &&
                    target == SheetValue.PartiallyExpanded &&
                    currentValue == SheetValue.Expanded)
            }
        }
    // Partial expansion stays allowed because HALF content rests at PartiallyExpanded.
    val sheetSheetState: SheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = false,
            confirmValueChange = confirmValueChange,
        )

    // When content turns out to be FULL while the sheet is heading to PartiallyExpanded, it is
    // pushed to Expanded.
    LaunchedEffect(sheetState) {
        val success = sheetState as? InstantSheetState.Success
        if (success?.content?.height == SheetHeight.FULL) {
            coroutineScope.launch {
                if (sheetSheetState.targetValue == SheetValue.PartiallyExpanded) {
                    sheetSheetState.expand()
                }
            }
        }
    }

    // Remembers the settled sheet value; a FULL sheet that lands on Hidden falls back to HALF.
    LaunchedEffect(sheetSheetState.currentValue) {
        val current = sheetSheetState.currentValue
        val previous = sheetValue.value
        sheetValue.value = current
        val success = sheetState as? InstantSheetState.Success
        // Requiring a non-Hidden previous value skips the initial Hidden and only reacts to a FULL
        // sheet that was shown and then hidden.
        if (
            current == SheetValue.Hidden &&
            success?.content?.height == SheetHeight.FULL &&
            previous != null &&
            previous != SheetValue.Hidden
        ) {
            pendingHeight = SheetHeight.HALF
        }
    }

    // Keyed on Unit, so the sheet opens once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(
        Unit,
    ) {
        viewModel.openSheet(sheetId, openedReason)
    }
    // Insets are applied once through safeDrawingPadding; the content insets are zero so they are
    // not added twice.
    ModalBottomSheet(
        onDismissRequest = { dismissSheet(pendingHeight, dismissFragment, viewModel) },
        modifier = Modifier.safeDrawingPadding(),
        sheetState = sheetSheetState,
        shape = RoundedCornerShape(BottomSheetUi.cornerRadius),
        dragHandle = { BottomSheetUi.DragHandle(isDarkMode) },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        BottomSheetUi.applyDialogWindowEffect(sheetSheetState)

        InstantSheetContent(
            uiState = sheetState,
            isDarkMode = isDarkMode,
            onSwitchToFull = { viewModel.openSheet(sheetId, openedReason) },
            onHide = {
                coroutineScope.launch { sheetSheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion also runs when the hide is cancelled, so dismissal
                    // happens either way.
                    dismissSheet(
                        pendingHeight,
                        dismissFragment,
                        viewModel,
                    )
                }
            },
        )
    }
}

private fun dismissSheet(
    pendingHeight: SheetHeight,
    dismissFragment: () -> Unit,
    viewModel: InstantSheetViewModel
) {
    if (pendingHeight == SheetHeight.HALF) {
        viewModel.commitHeightChange(SheetHeight.HALF)
    } else {
        dismissFragment()
        viewModel.closeSheet(InstantPause.Closed.DISMISSED)
    }
}

@Composable
private fun InstantSheetContent(
    modifier: Modifier = Modifier,
    uiState: InstantSheetState,
    isDarkMode: Boolean,
    onSwitchToFull: () -> Unit,
    onHide: () -> Unit,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(if (isDarkMode) Color.Black else Color.White, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        when (uiState) {
            is InstantSheetState.Loading -> BottomSheetUi.LoadingIndicator(
                modifier = Modifier,
                height = SheetHeight.HALF,
            ) { onHide() }

            is InstantSheetState.Empty -> ErrorSheet(
                modifier = Modifier,
                height = SheetHeight.HALF,
                isDarkMode,
            ) {
                // Retrying reopens the same sheet id with the same opened reason.
                onSwitchToFull()
            }

            is InstantSheetState.Success -> {
                // Remembered without a key, so the WebView is built once per entry into the
                // Success branch.
                val webView = remember {
                    PageSession.fetchHtml(
                        context = context,
                        data = uiState.content.url,
                        onHeightChange = null,
                        webPageEventListener = InstantWebViewClient(),
                    )
                }
                BottomSheetUi.WebViewContent(
                    webView = webView,
                ) { onHide() }
            }
        }
    }
}
