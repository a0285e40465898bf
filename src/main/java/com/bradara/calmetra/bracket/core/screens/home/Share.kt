/*
 * Draws the home-screen share card, with a text and a share button stacked on the left and a fixed
 * 100 dp image on the right. Tapping the card or the button both call openShare. The image comes
 * from the theme's drawables.
 */
package com.bradara.calmetra.bracket.core.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.ui.ButtonBorder
import com.bradara.calmetra.bracket.core.ui.Card
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Share(openShare: () -> Unit) {
    Card(
        onClick = openShare,
        modifier = Modifier.padding(16.dp)
    ) {
        // IntrinsicSize.Min sizes the row to its children's minimum height, so the 100 dp image
        // can set the height that the column's weighted spacer fills.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 16.dp),
                    text = stringResource(R.string.gh_bracket_home_card_share_text),
                    style = Theme.typography.SM,
                )
                // Fills the space left under the text and pushes the button to the bottom of the
                // card. When the text and button together are taller than the image, the spacer
                // shrinks to zero.
                Spacer(modifier = Modifier.weight(1f))
                // The border and the container use the same neutral colour, so the border does not
                // stand apart from the fill. The label and icon use the high-contrast interaction
                // colour.
                ButtonBorder(
                    textRes = R.string.gh_bracket_home_card_share_button,
                    onClick = openShare,
                    iconRes = R.drawable.gh_bracket_ic_share,
                    containerColor = Theme.colors.neutral.ui01,
                    borderColor = Theme.colors.neutral.ui01,
                    contentColor = Theme.colors.base.interactionHighContrast
                )
            }
            val drawables = themeDrawables()
            // The null content description leaves the image without spoken text for accessibility
            // services, and the fixed 100 dp size keeps the row's height predictable.
            Image(
                // A share image id of 0 means none is set, so the generic card image is used.
                painter = painterResource(
                    id = drawables.cardShare.takeIf { it != 0 }
                        ?: drawables.cardImage
                ),
                contentDescription = null,
                modifier = Modifier.size(100.dp)
            )
        }
    }
}
