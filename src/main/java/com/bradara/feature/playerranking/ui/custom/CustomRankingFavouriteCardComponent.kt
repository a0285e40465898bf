/*
 * Draws a fixed 320 by 292 dp rounded card with a cropped image banner at the top and a title, a
 * description and a chip button stacked at the bottom. The caller supplies only the image resource
 * and the click callback. All text comes from string resources, and all colours, sizes and type
 * come from UefaTheme. Box layers its children, so the image and the Column overlap. The Column
 * pushes its content to the bottom, so the text stays clear of the 131 dp image only while that
 * content is at most 161 dp tall (292 minus 131).
 */
package com.bradara.feature.playerranking.ui.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun CustomRankingFavouriteCard(
    modifier: Modifier = Modifier,
    imageResId: Int,
    onButtonClick: () -> Unit
) {
    // The caller's modifier is applied first and the fixed sizes after it. clip comes before
    // background, so the 30% alpha elevation fill is cut to the rounded corners too.
    Box(
        modifier.height(292.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
            .background(UefaTheme.colors.elevation.elevation01.copy(alpha = 0.3f))
            .width(320.dp)
    ) {
        // Coil loads the resource id through an async painter. A null contentDescription marks the
        // image as decorative. Crop fills the full-width, 131 dp banner and trims whatever
        // overflows.
        Image(
            painter = rememberAsyncImagePainter(imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(131.dp),
            contentScale = ContentScale.Crop
        )
        // Padding is applied before fillMaxSize, so the Column still spans the whole card while
        // its children are inset horizontally by spacing.l.
        Column(
            Modifier.padding(horizontal = UefaTheme.sizes.spacing.l).fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.player_ranking_favourite_card_title),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.m_130_SystemSemi,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
            Text(
                text = stringResource(R.string.player_ranking_favourite_card_description),
                color = UefaTheme.colors.neutral.text02,
                style = UefaTheme.typography.s_150_System,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
            // The theme's xs semi-bold style is overridden to Bold for the label. The button's
            // horizontal padding reuses spacing.m.
            PrimaryButton(
                text = stringResource(R.string.player_ranking_favourite_card_button),
                onClick = onButtonClick,
                shape = ButtonShape.CHIP,
                textStyle = UefaTheme.typography.xs_130_SystemSemi.copy(fontWeight = FontWeight.Bold),
                backgroundColor = UefaTheme.colors.brand.interaction,
                padding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m)
            )
            // With Arrangement.Bottom the last child sits flush with the card's bottom edge, so
            // this spacer keeps the button off that edge.
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
        }
    }
}
