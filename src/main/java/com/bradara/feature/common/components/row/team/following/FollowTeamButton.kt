/*
 * Renders a chip-shaped primary button whose label, icon and colours are chosen from a team's
 * following status, and passes each click on unchanged to the caller.
 */
package com.bradara.feature.common.components.row.team.following

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.team.TeamFollowingStatus
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun FollowTeamButton(
    modifier: Modifier = Modifier,
    followingStatus: TeamFollowingStatus,
    onActionPerformed: () -> Unit
) {
    // Tapping does not change the status here; the caller must pass a new followingStatus for the
    // button's look to change.
    PrimaryButton(
        // The passed modifier is applied to the button.
        modifier = modifier,
        shape = ButtonShape.CHIP,
        text = stringResource(
            id = when (followingStatus) {
                // Only NONE shows the follow label; every other status, FAVOURITE included, shows
                // the following label.
                TeamFollowingStatus.NONE -> R.string.generic_follow
                else -> R.string.generic_following
            }
        ),
        iconRes = when (followingStatus) {
            // Only FAVOURITE gets an icon; other followed statuses pass null and show the text
            // alone.
            TeamFollowingStatus.FAVOURITE -> R.drawable.actions_followed_active
            else -> null
        },
        backgroundColor = when (followingStatus) {
            // A followed state takes the interaction colour as background and its complement below
            // as content colour, as AnchorChip does for its selected state.
            TeamFollowingStatus.NONE -> UefaTheme.colors.elevation.elevation02
            else -> UefaTheme.colors.brand.interaction
        },
        contentColor = when (followingStatus) {
            // NONE pairs neutral text with the elevation background; all other statuses use the
            // interaction complement as content colour.
            TeamFollowingStatus.NONE -> UefaTheme.colors.neutral.text01
            else -> UefaTheme.colors.brand.interactionCompl
        },
        textStyle = UefaTheme.typography.xs_110_SystemSemiBold,
        padding = PaddingValues(
            horizontal = UefaTheme.sizes.spacing.xs
        ),
        borderShape = RoundedCornerShape(UefaTheme.sizes.roundCorners.xl),
        onClick = onActionPerformed
    )
}
