/*
 * Shows an instant sheet as a modal bottom sheet whose body is a loading indicator, an error sheet
 * with retry, or a WebView of the fetched url. InstantSheet collects the view model's ui state
 * into a Compose state. That state is read by the content and by two effects, keyed on the state
 * and on the sheet's current value. The detent reference is shared by the tracking effect and both
 * dismiss paths. A drag or outside dismiss goes through the commit callback, and the content's
 * hide action goes through the launch-hide lambda, and both receive the fragment-removal
 * reference.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.torsano.ui.bottomsheet.instant

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.bottomsheet.BottomSheetWebViewClient
import com.torsano.ui.bottomsheet.DragHandle
import com.torsano.ui.bottomsheet.ErrorSheet
import com.torsano.ui.bottomsheet.LoadingIndicator
import com.torsano.ui.bottomsheet.SheetHeight
import com.torsano.ui.bottomsheet.WebViewContent
import com.torsano.ui.bottomsheet.applyDialogWindowEffect
import com.torsano.ui.di.compose.instantsheet.InstantSheetComponent
import com.torsano.ui.di.compose.rememberValue
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Hosts the instant sheet: builds the sheet's graph and view model, opens the sheet once on
 * entry, moves the sheet to the fetched sheet's height and keeps the height it rests at, which a
 * dismiss commits before the fragment goes.
 */
@Composable
internal fun InstantSheet(
    sheetId: String,
    openedReason: OpenedReason,
    analyticsContext: HashMap<String?, String?>?,
    dismissFragment: DismissFragmentReference,
) {
    val component: InstantSheetComponent =
        rememberValue {
            instantSheetComponentFactory().create(analyticsContext)
        }
    // The factory is only used while no view model exists yet for this owner, so factories built
    // on later recompositions are ignored.
    val viewModel: InstantSheetViewModel = viewModel(factory = InstantSheetViewModelFactory(component))
    val isDarkMode = isSystemInDarkTheme()
    val coroutineScope = rememberCoroutineScope()
    // Not skipping the partially expanded state lets the sheet rest at half height as well as
    // full.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // The view model's state, held where the detent effects read it.
    val instantState = remember { mutableStateOf<InstantSheetState>(InstantSheetState.Loading) }
    // The value the sheet last settled at, and the height it last rested at (HALF until it
    // rests).
    val sheetValue = remember { mutableStateOf(SheetValue.Hidden) }
    // A plain mutable holder rather than Compose state. The effect and the dismiss callbacks share
    // one instance, and writing to it does not recompose.
    val detentRef = remember { Ref.ObjectRef<SheetHeight>().apply { element = SheetHeight.HALF } }

    // Keyed on the view model, so collection restarts only if a different instance is returned.
    LaunchedEffect(viewModel) {
        viewModel.uiState.collect { instantState.value = it }
    }
    // Keyed on Unit, so the sheet opens once per entry into composition.
    LaunchedEffect(Unit) {
        viewModel.openSheet(sheetId, openedReason)
    }
    // Each change of state cancels the previous run and starts a new one, so only the latest state
    // drives the sheet.
    LaunchedEffect(instantState.value) {
        SyncSheetDetentEffect(sheetState, coroutineScope, instantState).run()
    }
    // Runs again each time the sheet settles at a different value.
    LaunchedEffect(sheetState.currentValue) {
        TrackSheetDetentEffect(sheetValue, sheetState, detentRef, instantState).run()
    }
    // This callback fires for swipe-down, outside taps and back. Zero content insets keep the
    // content from being padded again inside the safe-drawing padding.
    ModalBottomSheet(
        onDismissRequest = DetentCommitCallback(viewModel, detentRef, dismissFragment),
        modifier = Modifier.safeDrawingPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(8.dp),
        dragHandle = { DragHandle(isDarkMode) },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        applyDialogWindowEffect(sheetState)

        InstantSheetContent(
            uiState = instantState.value,
            isDarkMode = isDarkMode,
            onRetry = { viewModel.openSheet(sheetId, openedReason) },
            onHide = LaunchHideSheetLambda(coroutineScope, viewModel, detentRef, sheetState, dismissFragment),
        )
    }
}

@Composable
private fun InstantSheetContent(
    modifier: Modifier = Modifier,
    uiState: InstantSheetState,
    isDarkMode: Boolean,
    onRetry: () -> Unit,
    onHide: () -> Unit,
) {
    // Read here because the WebView constructor needs a Context.
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(if (isDarkMode) Color.Black else Color.White, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Loading and success both pass onHide, so the sheet can be closed before the page
        // arrives.
        when (uiState) {
            is InstantSheetState.Loading -> LoadingIndicator(
                sheetHeight = SheetHeight.HALF,
                onDismiss = onHide,
            )

            // Retrying fetches the same sheet id with the same opened reason.
            is InstantSheetState.Empty -> ErrorSheet(
                sheetHeight = SheetHeight.HALF,
                isDarkTheme = isDarkMode,
                onRetryClick = onRetry,
            )

            is InstantSheetState.Success -> {
                // One WebView per sheet url, loading the sheet's page.
                val webView = remember(uiState.model.url) {
                    // Recompositions with the same url reuse this view, so the page is not
                    // reloaded. A new url builds a fresh view.
                    WebView(context).apply {
                        // The wrapped listener's callbacks are all empty.
                        webViewClient = BottomSheetWebViewClient(InstantWebViewClient())
                        loadUrl(uiState.model.url)
                    }
                }
                WebViewContent(webView = webView, onDismiss = onHide)
            }
        }
    }
}
