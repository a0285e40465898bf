/*
 * Renders a tappable call-to-action: a full-width, 40dp-high box whose whole area calls onClick,
 * with the label and a small arrow set in its bottom-left corner. The theme's link colour is read
 * once and used for both the text and the arrow's tint.
 */
package com.bradara.android.core.component.ui.compose.ctalink

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The caller's modifier comes first in the chain, so padding passed in sits outside the clickable
 * area, and the 40dp height applies inside whatever size the caller already set.
 */
@Composable
fun CtaLink(
    modifier: Modifier = Modifier,
    ctaText: String,
    onClick: () -> Unit
) {
    // The label and the arrow both use the link colour, so the arrow always matches the text colour.
    val ctaLinkColor = UefaTheme.colors.brand.link
    // The link always fills the width at a fixed height
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .height(40.dp),
    ) {
        //Here the content row
        Row(
            modifier = Modifier.align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is only as wide as its text, so the arrow sits directly after it rather
            // than at the far end of the row.
            Text(
                text = ctaText,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                color = ctaLinkColor,
                style = UefaTheme.typography.s_110_SystemSemiBold
            )
            // The padding is applied inside the 12dp size, so the xs spacing comes out of those
            // 12dp rather than being added to them. The null contentDescription leaves only the
            // label for screen readers.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow),
                modifier = Modifier
                    .size(12.dp)
                    .padding(start = UefaTheme.sizes.spacing.xs),
                colorFilter = ColorFilter.tint(color = ctaLinkColor),
                contentDescription = null
            )
        }
    }
}
