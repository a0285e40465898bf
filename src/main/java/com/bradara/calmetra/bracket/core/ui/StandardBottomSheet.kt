/*
 * Hosts screen content inside a Material 3 bottom sheet scaffold whose sheet shows the
 * PendingBottomSheet the caller passes in. A non-null sheet argument is copied into local state
 * and the sheet is expanded, while a later null argument hides the sheet and clears that state.
 * The sheet renders the stored entry and passes it a hide callback and the openArticle callback.
 * Whenever the theme gradient has colors, a gradient line is drawn along the top in place of
 * rounded corners.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.screens.PendingBottomSheet
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
private fun SheetBorder() {
    // The width is in dp and is converted to pixels inside the draw scope, so 1f on a screen of
    // density 2.0 draws a 2 px line.
    val strokeWidth = 1f
    val gradient = Theme.colors.gradients.threeColor01.toList()

    Canvas(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(1.dp),
    ) {
        // Centering the stroke at half its width keeps the whole line inside the 1 dp tall canvas.
        val borderWidthPx = strokeWidth.dp.toPx()
        val brush =
            Brush.linearGradient(
                colors = gradient,
            )
        // Horizontal gradient line along the top edge of the sheet
        drawLine(
            brush = brush,
            start = Offset(0f, borderWidthPx / 2),
            end = Offset(size.width, borderWidthPx / 2),
            strokeWidth = borderWidthPx,
        )
    }
}

@Composable
fun StandardBottomSheet(
    modifier: Modifier = Modifier,
    sheet: PendingBottomSheet? = null,
    openArticle: (String) -> Unit,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Because skipHiddenState is false, the sheet can be fully hidden, and it starts Hidden so
    // nothing shows until a sheet arrives.
    val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Hidden, skipHiddenState = false)
    val snackbarHostState = remember { SnackbarHostState() }
    val scaffoldState =
        remember(sheetState, snackbarHostState) {
            BottomSheetScaffoldState(sheetState, snackbarHostState)
        }
    // Kept apart from the sheet argument so the composable knows what is shown when the argument
    // turns null, and so the hide callback can clear it from inside the sheet.
    val currentBottomSheet = remember { mutableStateOf<PendingBottomSheet?>(null) }

    val hasGradient = Theme.colors.gradients.threeColor01.isNotEmpty()

    val hideBottomSheet =
        remember(coroutineScope, scaffoldState) {
            {
                // hide suspends, so it runs in a coroutine, and the stored entry is cleared right
                // after launching without waiting for the animation to end.
                coroutineScope.launch {
                    scaffoldState.bottomSheetState.hide()
                }
                currentBottomSheet.value = null
            }
        }

    // Reruns whenever the sheet argument changes, and a null argument only hides when an entry is
    // currently stored, so an initial null does nothing.
    LaunchedEffect(sheet) {
        when {
            sheet != null -> {
                currentBottomSheet.value = sheet
                // Launched in the remembered scope instead of the effect's own, so the expand is
                // not cancelled when the sheet argument changes and the effect restarts.
                coroutineScope.launch {
                    scaffoldState.bottomSheetState.expand()
                }
            }
            currentBottomSheet.value != null -> {
                hideBottomSheet()
            }
        }
    }

    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        modifier = modifier,
        sheetContent = {
            Box(
                modifier = Modifier.imePadding(),
                contentAlignment = Alignment.TopStart,
            ) {
                if (hasGradient) {
                    SheetBorder()
                }
                // The sheet body stays empty while no entry is stored.
                currentBottomSheet.value?.let { sheet ->
                    sheet.bottomSheet.Render(
                        hide = hideBottomSheet,
                        openArticle = openArticle,
                        data = sheet.data,
                    )
                }
            }
        },
        sheetShape =
            Theme.shapes.l.copy(
                bottomEnd = CornerSize(0.dp),
                bottomStart = CornerSize(0.dp),
            ).let {
                // With a gradient border the sheet is square so the straight top line reaches its
                // edges; otherwise it uses the theme's large shape with its bottom corners
                // flattened.
                if (hasGradient) {
                    RectangleShape
                } else {
                    it
                }
            },
        sheetContainerColor =
            Theme.colors.elevation.elevation01,
        sheetTonalElevation = 0.dp,
        sheetShadowElevation = Theme.shadows.elevation03,
        containerColor = Theme.colors.elevation.background,
        contentColor = LocalContentColor.current,
        content = {
            content()
        },
    )
}
