/*
 * Draws a fixed-size player card in Compose, with the shadow image drawn 8 dp below it. The card
 * holds a remotely loaded player photo, an optional captain badge overlaid on the photo, a centred
 * one-line title and a description line. The isLarge flag picks one of two sets of sizes for the
 * card, the photo height and the gaps between text lines. The same card modifier is reused on the
 * shadow so that it lines up with the card. A preview renders a large captain card.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.compose.rememberAsyncImagePainter
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun PlayerInfoVerticalCard(title: String, titleStyle: TextStyle, desc: String, descStyle: TextStyle,
                           imageUrl: String, borderWidth: Dp, isLarge: Boolean, isCaptain: Boolean) {
    // Large cards are 88 by 137 dp and small cards are 80 by 122 dp; this modifier is reused by
    // the shadow image at the bottom.
    val cardModifier = if (isLarge) {
        Modifier.height(137.dp).width(88.dp)
    } else {
        Modifier.height(122.dp).width(80.dp)
    }
    val cardTextVSpacing = if (isLarge) 7.dp else 6.dp
    // The photo height equals the card width for each size. In a large card this leaves 137 - 88 =
    // 49 dp for the text and the gaps below it.
    val cardImageSize = if (isLarge) {
        88.dp
    } else {
        80.dp
    }
    val cardContentVSpacing = if (isLarge) 2.dp else 1.dp

    Column {
        Card(
            modifier = cardModifier,
            shape = RoundedCornerShape(10.dp),
            backgroundColor = Theme.colors.elevation.elevation02,
            border = BorderStroke(borderWidth, colorResource(id = R.color.uclfantasy_secondary02))

        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // BottomEnd alignment stacks the captain badge over the bottom-right corner of the
                // photo instead of placing it below.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // The same placeholder drawable is shown while the image loads and when
                    // loading fails, so the slot is never empty.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = imageUrl,
                            imageLoader = SingletonImageLoader.get(LocalContext.current),
                            placeholder = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder_square),
                            error = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder_square)
                        ),
                        contentDescription = "Player image",
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.height(cardImageSize)
                    )
                    // The trailing 2 dp spacer inside the Row pushes the 24 dp badge 2 dp in from
                    // the photo's right edge.
                    if (isCaptain) {
                        Row(
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Image(
                                painter = painterResource(R.drawable.uclfantasy_ic_captain),
                                contentDescription = "Captain",
                                modifier = Modifier.size(24.dp),
                                contentScale = ContentScale.Fit
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(cardTextVSpacing))
                // A long name is cut to one line with an ellipsis, and the 4 dp side padding keeps
                // it off the card border.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 4.dp),
                    style = titleStyle,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(cardContentVSpacing))
                // The explicit color argument takes priority over any color in descStyle.
                // Disabling font padding removes the extra space above and below the glyphs, so
                // the line sits close under the title.
                Text(
                    text = desc,
                    color = Theme.colors.base.interaction,
                    style = descStyle.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The earlier height(10.dp) takes precedence over the card modifier's height, so the
        // shadow is 10 dp tall but takes the card's width.
        Image(
            painter = painterResource(R.drawable.uclfantasy_bg_player_shadow),
            contentDescription = "Shadow",
            modifier = Modifier.height(10.dp).then(cardModifier),
            contentScale = ContentScale.FillWidth
        )
    }

}

@Preview
@Composable
fun PreviewPlayerInfoVerticalCard(){
    // The preview uses an empty imageUrl, so it shows the placeholder drawable instead of a loaded
    // photo.
    PlayerInfoVerticalCard(
        title = "J. Bellingham",
        titleStyle = Theme.typography.XSB.copy(color = Theme.colors.neutral.text01),
        desc = "12pts",
        descStyle = Theme.typography.SB.copy(color = Theme.colors.neutral.text01),
        imageUrl = "",
        borderWidth = 1.dp,
        isLarge = true,
        isCaptain = true
    )
}
