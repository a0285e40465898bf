/*
 * Renders a stateless, centered placeholder with a bold title, a subtitle and a full-width FAQ
 * link row ending in a tinted arrow. The caller supplies every string and the click handler.
 */
package com.bradara.feature.alviro.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun EmptyBenefits(
    title: String,
    subtitle: String,
    faqText: String,
    onFaqLinkClick: () -> Unit,
) {
    // There is no bottom padding, so the link row's own vertical padding sets the bottom gap. The
    // sides use spacing m and the top uses spacing xs.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = UefaTheme.sizes.spacing.m,
                top = UefaTheme.sizes.spacing.xs,
                end = UefaTheme.sizes.spacing.m,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This padding adds to the column's top padding, so the space above the title is spacing
        // xs twice.
        Text(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.xs),
            text = title,
            style = UefaTheme.typography.xl_130_SystemBold,
            textAlign = TextAlign.Center,
            color = UefaTheme.colors.neutral.text01
        )

        Text(
            text = subtitle,
            style = UefaTheme.typography.s_150_System,
            modifier = Modifier
                .padding(vertical = UefaTheme.sizes.spacing.xs),
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center
        )
        // Clickable comes after padding, so the tap area spans the full width but not the vertical
        // padding around it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = UefaTheme.sizes.spacing.xs)
                .clickable { onFaqLinkClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = faqText,
                style = UefaTheme.typography.s_130_SystemSemi,
                textAlign = TextAlign.Center,
                color = UefaTheme.colors.brand.link
            )
            // A fixed 20dp square centers the 7 by 12dp arrow, so the icon keeps the same slot
            // whatever the text length.
            Box(
                modifier = Modifier.size(20.dp),
                contentAlignment = Alignment.Center
            ) {
                // A null description makes the arrow decorative, so screen readers announce only
                // the FAQ text. The tint matches the link color.
                Image(
                    painter = loadPainter(R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(width = 7.dp, height = 12.dp),
                    colorFilter = ColorFilter.tint(
                        color = UefaTheme.colors.brand.link
                    )
                )
            }
        }
    }
}
