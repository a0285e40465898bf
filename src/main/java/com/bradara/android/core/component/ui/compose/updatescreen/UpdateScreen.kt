/*
 * Draws a full-screen update prompt from a view model's state flow. A cropped background image
 * fills the screen. A Skip toolbar appears only when the update is not required. A column pinned
 * to the bottom holds the title, the detail text and an update button. Tapping Skip calls
 * onBackClick if one was given, and the button calls onUpdateNotClickListener.
 */
package com.bradara.android.core.component.ui.compose.updatescreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun UpdateScreen(
    imageResId: Int,
    vm: IUpdateScreenViewModel,
    onBackClick: (() -> Unit)?,
    onUpdateNotClickListener: () -> Unit,
) {
    // Collects only while the lifecycle is at least STARTED. Reading uiState.value below makes
    // this composable recompose whenever a new state is emitted.
    val uiState = vm.state.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier.background(
            color = UefaTheme.colors.elevation.background,
            shape = RectangleShape
        )
    ) {
        // Placed first in the Box so that it is drawn beneath the toolbar and the text column.
        // Crop fills the whole area and clips the overflow while keeping the aspect ratio.
        Image(
            painter = loadPainter(imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // When isUpdateRequired is true, no Skip action is rendered. When onBackClick is null, a
        // tap on Skip does nothing.
        if (!uiState.value.isUpdateRequired) GlobalToolbar(
            list = listOf(ToolbarAction.Text.Skip),
            onActionTap = { onBackClick?.invoke() }
        )

        // Aligned to the bottom centre of the Box, so the texts and the button overlay the lower
        // part of the image with medium side padding.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                )
        ) {
            Text(
                text = uiState.value.title,
                modifier = Modifier
                    .fillMaxWidth(),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
            )

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs))

            Text(
                text = uiState.value.detailedText,
                modifier = Modifier
                    .fillMaxWidth(),
                color = UefaTheme.colors.neutral.text01,
                textAlign = TextAlign.Start,
                style = UefaTheme.typography.s_150_System,
            )

            // SpaceBetween has no visible effect here, because the Row holds a single button that
            // fills the full width.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = UefaTheme.sizes.spacing.m,
                        bottom = UefaTheme.sizes.spacing.m,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The button label comes from string resources rather than from the state, so it
                // is the same whether or not the update is required.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.update_now_button),
                    onClick = onUpdateNotClickListener
                )
            }
        }
    }
}
