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
    // The click animation plays only while the status is NONE.
    PrimaryButton(
        // The passed modifier is not applied; the button always uses the plain Modifier.
        modifier = Modifier,
        buttonShape = ButtonShape.CHIP,
        label = stringResource(
            id = when (followingStatus) {
                // Every status other than NONE, FAVOURITE included, shows the "following" label;
                // FAVOURITE differs only by the icon below.
                TeamFollowingStatus.NONE -> R.string.generic_follow
                else -> R.string.generic_following
            }
        ),
        iconResId = when (followingStatus) {
            // Only FAVOURITE gets an icon, so any other followed status shows the label alone.
            TeamFollowingStatus.FAVOURITE -> R.drawable.actions_followed_active
            else -> null
        },
        backgroundColor = when (followingStatus) {
            // A followed state takes its background from the secondary palette, while its content
            // colour below stays in the primary palette.
            TeamFollowingStatus.NONE -> UefaTheme.colors.elevation.elevation02
            else -> UefaTheme.colors.brand.interaction
        },
        contentColor = when (followingStatus) {
            TeamFollowingStatus.NONE -> UefaTheme.colors.neutral.text01
            else -> UefaTheme.colors.brand.interaction
        },
        labelTextStyle = UefaTheme.typography.xs_110_SystemSemiBold,
        padding = PaddingValues(
            horizontal = UefaTheme.sizes.spacing.xs
        ),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.xl),
        animateClickState = followingStatus == TeamFollowingStatus.NONE,
        onActionPerformed = onActionPerformed
    )
}
