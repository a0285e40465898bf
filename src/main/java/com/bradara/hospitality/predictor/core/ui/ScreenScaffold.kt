/*
 * Lays out a Compose bottom-sheet scaffold sized to the screen below the status bar. The
 * background is transparent, and the sheet holds only a close button that calls close. The caller
 * owns the scaffold state and so decides when the sheet shows, while content fills the main area.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.euro2016.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ScreenScaffold(
    close: () -> Unit,
    state: BottomSheetScaffoldState,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Both the display height and the status bar inset are in pixels, so they are subtracted
    // before converting to dp. Example: 2400 px minus 96 px at density 3 gives 768 dp, and 752 dp
    // after the 16 dp margin.
    val screenHeight = LocalResources.current.displayMetrics.heightPixels
    val statusBarHeight = WindowInsets.statusBars.getTop(density)
    val modalHeight = with(density) { (screenHeight - statusBarHeight).toDp() }

    // With a peek height of 0, the collapsed sheet is hidden completely. Zero elevation and
    // transparent colors leave no shadow or fill behind the content.
    BottomSheetScaffold(
        modifier = Modifier.height(modalHeight - 16.dp),
        scaffoldState = state,
        sheetContent = {
            IconButton(
                onClick = close,
            ) {
                Icon(
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.hspcore_ic_close),
                    tint = Theme.colors.neutral.text02,
                )
            }
        },
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetPeekHeight = 0.dp,
        backgroundColor = Color.Transparent,
        content = { content() }
    )
}
