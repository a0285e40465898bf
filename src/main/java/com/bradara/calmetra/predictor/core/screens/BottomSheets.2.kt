package com.bradara.calmetra.predictor.core.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.I18nProvider
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

/**
 * Outside a BottomSheetWrapper, callers get a dispatcher that only has the interface's own default
 * members.
 */
val LocalBottomSheetDispatcher: ProvidableCompositionLocal<BottomSheetDispatcher> =
    staticCompositionLocalOf {
        object : BottomSheetDispatcher {}
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun BottomSheetWrapper(openArticle: (String) -> Unit, content: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()
    val bottomSheetQueue = remember { mutableStateListOf<PendingBottomSheet>() }
    // Sheets are either fully expanded or hidden, never half open.
    val modalState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val density = LocalDensity.current
    // For example, 2400 px display, 96 px status bar and density 3 give 768 dp, then 752 dp after
    // the 16 dp margin.
    val height = with(density) {
        (LocalResources.current.displayMetrics.heightPixels - WindowInsets.statusBars.getTop(this)).toDp()
    }
    val heightDp = height - 16.dp
    // Space reserved for the drag handle when the sheet can be closed
    val closeButtonPadding: (Boolean) -> Dp = remember { { closable -> if (closable) 48.dp else 0.dp } }
    val hide: () -> Unit =
        remember(modalState, scope) {
            {
                // An already hidden sheet produces no state change for the effect below, so the
                // front entry is removed here directly.
                if (modalState.currentValue == SheetValue.Hidden) {
                    bottomSheetQueue.removeFirstOrNull()?.onClose?.invoke()
                } else {
                    scope.launch { modalState.hide() }
                }
            }
        }
    // Entries are compared with the last queued one only, so an equal sheet further back can still
    // be queued again.
    val show: (PendingBottomSheet) -> Unit =
        remember {
            { newSheet ->
                // Skip a sheet identical to the one queued last
                if (newSheet != bottomSheetQueue.lastOrNull()) bottomSheetQueue.add(newSheet)
            }
        }

    LaunchedEffect(modalState.currentValue) {
        // Every finished hide, whether by swipe, scrim tap or hide(), drops the front entry and
        // runs its onClose; the size change then shows the next one.
        if (modalState.currentValue == SheetValue.Hidden) bottomSheetQueue.removeFirstOrNull()?.onClose?.invoke()
    }

    LaunchedEffect(bottomSheetQueue.size) {
        if (bottomSheetQueue.isEmpty()) return@LaunchedEffect

        if (modalState.currentValue == SheetValue.Hidden) {
            // The outer scope keeps the animation alive when this effect restarts on the next size
            // change.
            scope.launch { modalState.show() }
        } else {
            // Queuing while a sheet is open closes the current sheet first.
            hide()
        }
    }

    CompositionLocalProvider(
        LocalBottomSheetDispatcher provides
            object : BottomSheetDispatcher {
                override fun show(
                    bottomSheet: BottomSheets,
                    data: Any?,
                    onClose: (() -> Unit)?,
                ) {
                    show.invoke(PendingBottomSheet(bottomSheet, data, onClose))
                }
            },
    ) {
        content()

        // Only the front of the queue is rendered.
        val sheet = bottomSheetQueue.firstOrNull()
        if (sheet != null) {
            ModalBottomSheet(
                onDismissRequest = { hide() },
                sheetState = modalState,
                shape = Theme.shapes.l.copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
                containerColor = Theme.colors.elevation.elevation01,
                scrimColor = Color(0x80000000),
                dragHandle = if (!sheet.bottomSheet.closable) null else { { Handle() } },
                contentWindowInsets = {
                    if (sheet.bottomSheet.fill) WindowInsets(0) else WindowInsets.ime.only(WindowInsetsSides.Bottom)
                },
            ) {
                I18nProvider {
                    // For example, a closable fill sheet with 752 dp available is capped at 704
                    // dp.
                    val handleModifier = if (sheet.bottomSheet.fill) Modifier.heightIn(max = heightDp - closeButtonPadding(sheet.bottomSheet.closable)) else Modifier

                    Box(modifier = handleModifier) {
                        // Receiving hide lets the sheet close itself and advance the queue.
                        sheet.bottomSheet.Render(sheet.data, hide, openArticle)
                    }
                }
            }
        }
    }
}

@Composable
public fun Handle(modifier: Modifier = Modifier) {
    BottomSheetDefaults.DragHandle(
        modifier = modifier,
        color = Theme.colors.base.interactionHighContrast,
    )
}
