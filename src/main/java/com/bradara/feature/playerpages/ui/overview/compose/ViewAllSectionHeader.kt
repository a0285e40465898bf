/*
 * Draws a full-width header row in a ConstraintLayout, with the title pinned to the start edge and
 * a fixed action label pinned to the end edge. The action is placed relative to the title, so it
 * stays centred on the title's height. Tapping the action calls onViewAllClicked.
 */
package com.bradara.feature.playerpages.ui.overview.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.euro2016.R

/**
 * Section header with a title at the start and a clickable text call-to-action at the end.
 */
@Composable
fun ViewAllSectionHeader(title: String, onViewAllClicked: () -> Unit) {
    // The same combined inset (medium plus large spacing) is used on both sides. The top has no
    // padding and the bottom gets large spacing.
    val horizontalPadding = UefaTheme.sizes.spacing.m + UefaTheme.sizes.spacing.l
    val modifier = Modifier
        .padding(
            start = horizontalPadding,
            top = 0.dp,
            end = horizontalPadding,
            bottom = UefaTheme.sizes.spacing.l
        )
        .fillMaxWidth(1f)

    ConstraintLayout(modifier = modifier) {
        // Both refs are created together because the action's constraints point at titleRef.
        val (titleRef, actionRef) = createRefs()
        Text(
            modifier = Modifier.constrainAs(titleRef) {
                // Top and bottom are linked to the parent, so the title is centred vertically in
                // the row.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            text = title,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
            textAlign = TextAlign.Center,
        )

        // The label comes from a string resource, not a parameter, so every caller shows the same
        // text.
        val text = LocalContext.current.getString(R.string.match_card_cta_match_detail)

        Text(
            text = text,
            modifier = Modifier
                // vertically aligned with the title
                .constrainAs(actionRef) {
                    // Linking to the title's edges, not the parent's, keeps the label tied to the
                    // title's height even if the row grows taller.
                    top.linkTo(titleRef.top)
                    bottom.linkTo(titleRef.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
                .clickable(onClick = onViewAllClicked),
            color = UefaTheme.colors.brand.accent01,
            style = UefaTheme.typography.s_110_SystemSemiBold,
            textAlign = TextAlign.Center,
        )
    }
}
