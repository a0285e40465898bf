/*
 * Renders a chip-shaped follow button for one team in a draw pot row, with its label and icon
 * picked from the team's following status, and renders nothing for fake teams. The button carries
 * the BUTTON layout id so that the pot row's constraint layout can place it. Taps go straight to
 * onActionPerformed with no state kept here.
 */
package com.bradara.feature.draw.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus
import com.bradara.feature.draw.ui.pot.DrawPotRowConstraint

@Composable
fun FollowTeamButton(
    modifier: Modifier,
    followingStatus: DrawTeamFollowingStatus,
    onActionPerformed: () -> Unit,
) {
    // Only NONE gets the follow label. FAVOURITE and FOLLOWING both read as following. FAKE_TEAM
    // also resolves to following here, but that value is never shown.
    val followBody = if (followingStatus == DrawTeamFollowingStatus.NONE) R.string.generic_follow else R.string.generic_following
    // Only favourites get a leading icon. For example, FOLLOWING shows the following text with no
    // icon, and NONE shows the follow text with no icon.
    val startDrawable = if (followingStatus == DrawTeamFollowingStatus.FAVOURITE) R.drawable.actions_favourite_active else null
    when (followingStatus) {
        // Placeholder teams get no button.
        DrawTeamFollowingStatus.FAKE_TEAM -> Unit
        DrawTeamFollowingStatus.NONE, DrawTeamFollowingStatus.FAVOURITE, DrawTeamFollowingStatus.FOLLOWING -> {
            // The layout id is chained onto the caller's modifier, so caller modifiers still apply
            // while the pot row constraints find the button by id.
            PrimaryButton(
                modifier = modifier.layoutId(DrawPotRowConstraint.LayoutId.BUTTON),
                text = stringResource(followBody),
                shape = ButtonShape.CHIP,
                iconRes = startDrawable,
                backgroundColor = UefaTheme.colors.brand.interaction,
                contentColor = UefaTheme.colors.neutral.text01,
                textStyle = UefaTheme.typography.xs_110_SystemSemiBold,
                padding = PaddingValues(horizontal = UefaTheme.sizes.spacing.xs),
                borderShape = RoundedCornerShape(UefaTheme.sizes.roundCorners.xs2),
                onClick = onActionPerformed,
            )
        }
    }
}
