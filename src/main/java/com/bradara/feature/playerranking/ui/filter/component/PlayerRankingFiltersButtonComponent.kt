/*
 * Draws the compact pill-shaped filters control: a filter icon, the localized filters label and,
 * when the count is positive, that count in parentheses. It takes no click handler, so any tap
 * behaviour must come in through the modifier the caller passes.
 */
package com.bradara.feature.playerranking.ui.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun FiltersButton(modifier: Modifier, count: Int) {
    // Order matters: clip runs before background so the fill takes the rounded shape, and padding
    // comes after background so the inner spacing is filled too. Height is fixed at 32dp, while
    // width follows the content.
    Row(
        modifier = modifier
            .height(32.dp)
            .wrapContentWidth()
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
            .background(UefaTheme.colors.brand.interaction)
            .padding(horizontal = UefaTheme.sizes.spacing.m, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Icon(
            painter = painterResource(R.drawable.round_filter_list),
            contentDescription = "",
            modifier = Modifier.size(13.dp),
            tint = UefaTheme.colors.neutral.textInverse,
        )

        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))

        // The theme style's font size is overridden to 14sp here and on the count, so both texts
        // stay the same size.
        Text(
            text = stringResource(R.string.player_ranking_filters_title),
            color = UefaTheme.colors.neutral.textInverse,
            style = UefaTheme.typography.s_110_SystemSemiBold.copy(fontSize = 14.sp),
        )
        // A count of zero or below shows only the label; a count of 3 adds a spacer and the text
        // (3).
        if (count > 0) {
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
            Text(
                text = "($count)",
                color = UefaTheme.colors.neutral.textInverse,
                style = UefaTheme.typography.s_110_SystemSemiBold.copy(fontSize = 14.sp),
            )
        }
    }
}
