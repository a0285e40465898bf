/*
 * Shows a full-width, clickable row with a text label and a right chevron that calls
 * onOpenAllStandingsClicked, but only when the link action is ALL_STANDINGS. The row merges its
 * children and replaces their semantics with one description: the label, then a localized
 * button-role string.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun BottomActionRow(
    text: String,
    linkAction: StandingsLinkAction,
    onOpenAllStandingsClicked: () -> Unit
) {
    // Any other StandingsLinkAction emits nothing, so the caller gets no row and no empty space.
    when (linkAction) {
        StandingsLinkAction.ALL_STANDINGS -> {
            // clearAndSetSemantics drops the children's semantics, and clickable here sets no
            // role, so the role word must be written into the description by hand.
            val roleButton = stringResource(R.string.accessibility_role_button)
            Row(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {}
                    .clearAndSetSemantics {
                        // For example, if text is "View all", screen readers hear "View all, "
                        // followed by the role string, as one node instead of the text plus the
                        // icon.
                        contentDescription = "$text, $roleButton"
                    }
                    .fillMaxWidth()
                    .clickable { onOpenAllStandingsClicked() }
                    .padding(
                        horizontal = UefaTheme.sizes.spacing.m,
                        vertical = UefaTheme.sizes.spacing.m
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = text,
                    style = UefaTheme.typography.s_150_System,
                    color = UefaTheme.colors.neutral.text01,
                )

                // The chevron is decorative, so it has no content description. It is sized to the
                // same medium spacing value as the row padding.
                Icon(
                    painter = painterResource(id = R.drawable.navigation_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = UefaTheme.sizes.spacing.s)
                        .size(UefaTheme.sizes.spacing.m),
                    tint = UefaTheme.colors.neutral.text01,
                )
            }
        }

        else -> {}
    }
}
