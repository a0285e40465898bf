/*
 * Renders a video's title block from a VideoTitleUiModel: a clickable column with ripple feedback
 * that holds the ellipsized title and, when allowed, a chip-shaped login button. The same onClick
 * serves taps on the column and on the button, so callers see one action for both.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun VideoTitle(modifier: Modifier, viewModel: VideoTitleUiModel, onClick: () -> Unit) {
    // Padding comes after clickable, so the ripple and touch area cover the padded region. Bottom
    // padding is zero so the block sits flush with whatever follows.
    Column(
        modifier =
            modifier
                .clickable(
                    enabled = true,
                    onClick = onClick,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = UefaTheme.colors.neutral.text01)
                )
                .padding(
                    start = UefaTheme.sizes.spacing.xs,
                    top = UefaTheme.sizes.spacing.xs,
                    end = UefaTheme.sizes.spacing.xs,
                    bottom = 0.dp
                )
    ) {
        // With titleMaxLines of 2, a longer title is cut after the second line and ends in an
        // ellipsis.
        Text(
            text = viewModel.title,
            style = UefaTheme.typography.m_130_SystemSemi,
            color = UefaTheme.colors.neutral.text01,
            maxLines = viewModel.titleMaxLines,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth(1f)
        )
        // The button appears only when both checks pass. If showLoginButton is true but the icon
        // is null, the button stays hidden. The null check also gives iconRes a non-null value.
        if (viewModel.showLoginButton && viewModel.loginButtonIcon != null) {
            PrimaryButton(
                onClick = onClick,
                text = stringResource(R.string.core_lib_login_button_highlights),
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.l),
                shape = ButtonShape.CHIP,
                iconRes = viewModel.loginButtonIcon,
            )
        }
    }
}
