package com.bradara.android.core.component.ui.compose.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Composable component to display an empty state or a the default "no results" status.
 *
 * @param iconRes The resource ID of the icon to be displayed.
 * @param textRes The resource ID of the text message to be displayed.
 * @param modifier Modifier for customizing layout and appearance.
 */
@Composable
fun EmptyStateComponent(
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier
) {
    // Full width, height of the content. The 50 dp vertical padding is added after the caller's
    // modifier, so it sits inside any size the caller sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative icon, since the text carries the message. Fit keeps the aspect ratio inside a
        // fixed 100×100 dp box.
        Image(
            painter = loadPainter(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp, 100.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )

        Spacer(Modifier.height(UefaTheme.sizes.spacing.m))

        // Full width is needed for TextAlign.Center to centre wrapped lines across the column.
        Text(
            text = stringResource(id = textRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UefaTheme.sizes.spacing.l),
            color = UefaTheme.colors.neutral.text02,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.s_150_System
        )
    }
}
