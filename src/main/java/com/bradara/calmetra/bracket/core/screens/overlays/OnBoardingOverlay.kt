/*
 * Shows an onboarding hint over a box: a full-screen canvas dims everything except a rounded
 * cutout at the given position and size, and a fixed-width card holding the hint text and a
 * dismiss button sits centered horizontally. A small upward triangle drawn over the card's top
 * edge acts as a pointer. The card and the triangle both take their y from the cutout's top plus
 * dialogOffset, so they move together. Tapping the dim area or the button calls close.
 */
package com.bradara.calmetra.bracket.core.screens.overlays

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun BoxScope.OnBoardingOverlay(params: Any? = null, close: () -> Unit) {
    // Callers must pass an OnBoardingOverlayData; the unchecked cast throws for any other value,
    // including the null default.
    val data = params as OnBoardingOverlayData
    val density = LocalDensity.current

    // The theme's medium top-start corner size is converted to pixels and used for both axes, so
    // the highlighted corners are circular.
    val radius = with(density) {
        CornerRadius(
            x = Theme.shapes.m.topStart.toPx(Size.Unspecified, density),
            y = Theme.shapes.m.topStart.toPx(Size.Unspecified, density)
        )
    }

    // RoundRect takes corners as top-left, top-right, bottom-right, bottom-left, so when
    // allRounded is false only the top corners are rounded.
    val bottomRadius = if (data.allRounded) radius else CornerRadius.Zero

    // Dims the whole screen except the highlighted area; any tap closes the overlay
    Canvas(modifier = Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures(onTap = { close() }) }) {
        // ClipOp.Difference limits drawing to the area outside this path, so the highlighted area
        // stays undimmed.
        clipPath(Path().apply {
            addRoundRect(RoundRect(Rect(data.position, data.size), radius, radius, bottomRadius, bottomRadius))
        }, ClipOp.Difference) {
            drawRect(SolidColor(Color.Black.copy(.5f)))
        }
    }

    // For example, position.y of 300px at density 2 gives 150dp, and a dialogOffset of 40 places
    // the card top at 190dp.
    Column(modifier = Modifier
        .align(Alignment.TopCenter)
        .offset(x = 0.dp, y = with(density) { data.position.y.toDp() } + data.dialogOffset.dp)
        .width(240.dp)
        .shadow(Theme.shadows.elevation03, Theme.shapes.s)
        .background(Theme.colors.elevation.elevation02, Theme.shapes.s)
        // Consumes taps so they do not reach the dimmed background
        .pointerInput(Unit) { detectTapGestures(onTap = { }) }
        .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start) {
        Text(stringResource(data.text), style = Theme.typography.SR)
        Text(stringResource(R.string.gh_bracket_onboarding_button),
            style = Theme.typography.SR.copy(color = Theme.colors.base.interaction),
            modifier = Modifier.clickableThemed(false, onClick = close))
    }

    // Drawn after the card, so it sits on top. Its 16dp square starts 6dp above the card, which
    // leaves the tip 6dp above the card and overlaps the card's top by 10dp. Because it uses the
    // same background color, the overlap blends into the card.
    Box(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .offset(x = 0.dp, y = with(density) { data.position.y.toDp() } + (data.dialogOffset.dp - 6.dp))
            .size(16.dp)
            .clip(RectangleShape)
            .shadow(Theme.shadows.elevation03, triangleShape)
            .background(Theme.colors.elevation.elevation02, triangleShape)

    )


}

/**
 * The apex is at top-center and the base runs along the bottom edge, so the triangle points up
 * toward the highlighted area.
 */
private val triangleShape = GenericShape { size, _ ->
    moveTo(size.width / 2, 0f)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
}
