/*
 * Queues modal bottom sheets requested through a composition local and shows them one at a time
 * above the wrapped content. Callers get the dispatcher from LocalBottomSheetDispatcher and call
 * show, which appends to a snapshot list whose head is the sheet rendered. Two effects drive the
 * queue. A change in list size shows the sheet when it is hidden, or hides the visible one.
 * Settling on Hidden removes the head and runs its onClose, and that size change then brings up
 * the next entry.
 */
package com.bradara.calmetra.bracket.core.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.I18nProvider
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

/**
 * The fallback is an anonymous dispatcher that overrides nothing, used wherever no
 * BottomSheetWrapper provides one.
 */
val LocalBottomSheetDispatcher = staticCompositionLocalOf<BottomSheetDispatcher> { object: BottomSheetDispatcher {} }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetWrapper(
    openArticle: (String) -> Unit,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // This is a first-in, first-out queue whose index 0 is the sheet on screen; because it is
    // snapshot state, adding or removing an entry re-runs the size effect below.
    val currentBottomSheets = remember { mutableStateListOf<PendingBottomSheet>() }
    // Partial expansion is skipped, so the sheet moves only between Hidden and Expanded.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val configuration = LocalResources.current
    val heightPixels = configuration.displayMetrics.heightPixels
    val navigationHeight = WindowInsets.Companion.navigationBars.getBottom(LocalDensity.current)

    // Usable height in dp is screen pixels minus the bottom navigation inset, converted, minus 16;
    // for 2400 px, a 48 px inset and density 3 this is 2352 / 3 - 16 = 768 dp.
    val maxHeight = with(LocalDensity.current) {
        (heightPixels - navigationHeight)
            .toDp()
            .value - 16f
    }
    
    // This reserves room for the drag handle, which is drawn only for closable sheets.
    val spacing = { isClosable: Boolean ->
        if (isClosable) 48.dp else 0.dp
    }

    // Drops the sheet at the head of the queue once the sheet is hidden, otherwise hides it first
    val hideSheet: () -> Unit = {
        if (state.currentValue == SheetValue.Hidden) {
            // When the sheet is already hidden, no state change will fire the Hidden effect, so
            // the head is removed and its onClose run here.
            currentBottomSheets.removeFirstOrNull()?.onClose?.invoke()
        } else {
            scope.launch {
                state.hide()
            }
        }
    }


    // This runs whenever the sheet settles; on Hidden the shown entry leaves the queue, which
    // changes the size and lets the next entry open.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue == SheetValue.Hidden) {
            currentBottomSheets.removeFirstOrNull()?.let { sheet ->
                sheet.onClose?.invoke()
            }
        }
    }

    // Keyed on size, a request added while a sheet is open hides the current one first, and the
    // resulting removal re-triggers this effect to show the next.
    LaunchedEffect(currentBottomSheets.size) {
        if (currentBottomSheets.isNotEmpty()) {
            if (state.currentValue == SheetValue.Hidden) {
                scope.launch {
                    state.show()
                }
            } else {
                hideSheet()
            }
        }
    }

    val registry = object: BottomSheetDispatcher {
        override fun show(
            bottomSheet: BottomSheets,
            data: Any?,
            onClose: (() -> Unit)?
        ) {
            currentBottomSheets.let { list ->
                val newSheet = PendingBottomSheet(bottomSheet, data, onClose)
                // A request equal to the last queued entry is not added again, so repeated
                // identical requests do not stack.
                if (newSheet != list.lastOrNull()) {
                    list.add(newSheet)
                }
            }
        }
    }

    // Providing the dispatcher around content lets anything inside it queue sheets.
    CompositionLocalProvider(
        LocalBottomSheetDispatcher provides registry
    ) {
        content()

        val currentBottomSheet = currentBottomSheets.firstOrNull()
        if (currentBottomSheet != null) {
            ModalBottomSheet(
                // A settled Hidden state is handled by the Hidden effect, which drops the head.
                onDismissRequest = { if (state.currentValue != SheetValue.Hidden) hideSheet() },
                sheetState = state,
                shape =  Theme.shapes.l.copy(
                    bottomStart = CornerSize(0f),
                    bottomEnd = CornerSize(0f)
                ),
                containerColor = Theme.colors.elevation.elevation01,
                dragHandle = if (currentBottomSheet.bottomSheet.closable) {{ Handle() }} else { null },
                scrimColor = Color(0x80000000),
                contentWindowInsets = {
                    if (currentBottomSheet.bottomSheet.fill) {
                        // Fill sheets take no insets, since their height is capped by maxHeight,
                        // which already excludes the navigation bar.
                        WindowInsets(0)
                    } else WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
                },
            ) {
                I18nProvider {
                    // Fill sheets are capped at maxHeight less the handle space; with the numbers
                    // above a closable sheet gets 768 - 48 = 720 dp.
                    Box(
                        modifier = if (currentBottomSheet.bottomSheet.fill) Modifier.heightIn(
                            max = (maxHeight - spacing(currentBottomSheet.bottomSheet.closable).value).dp
                        ) else Modifier,
                    ) {
                        // hideSheet is passed in so the sheet's own content can close it through
                        // the same queue logic.
                        currentBottomSheet.bottomSheet.Render(data = currentBottomSheet.data, hideSheet, openArticle)
                    }
                }
            }
        }

    }
}

@Composable
fun Handle(
    modifier: Modifier = Modifier
) {
    // This is the Material drag handle recoloured with the theme's high-contrast interaction
    // colour.
    BottomSheetDefaults.DragHandle(
        modifier = modifier,
        color = Theme.colors.base.interactionHighContrast
    )
}
