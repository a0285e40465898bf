/*
 * Draws a fixed-size, rounded, accent-bordered card with a player's image, an optional captain
 * badge over that image, a one-line centred title and a description, followed by a shadow strip.
 * The compact flag picks one set of card size, image height and gap sizes used throughout. The
 * same card modifier is reused on the shadow so the strip matches the card's width. The image
 * loads asynchronously through Coil, showing a bundled square drawable while loading and on
 * failure, and a preview renders the compact, captained variant.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.feature_card.new_.common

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.weurofantasy.R

@Composable
fun PlayerInfoVerticalCard(
    title: String,
    titleStyle: TextStyle,
    desc: String,
    descStyle : TextStyle,
    imageUrl: String,
    borderWidth: Dp,
    compact: Boolean,
    showCaptain: Boolean,
) {
    // Compact is the larger variant here: 137dp by 88dp, against 122dp by 80dp otherwise.
    val cardModifier = if (compact) Modifier.height(137.dp).width(88.dp) else Modifier.height(122.dp)
        .width(80.dp)
    // Gap above the title: 7dp when compact, 6dp otherwise.
    val space1 = if (compact) 7f else 6f
    // The image height equals the card width in both modes (88 or 80dp), so the picture area is
    // square, matching the square placeholder drawable.
    val imageHeight = if (compact) 88f else 80f
    // Gap between title and description: 2dp when compact, 1dp otherwise.
    val space2 = if (compact) 2f else 1f
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The card background comes from the theme's elevation colour, while the outline uses the
        // app's accent colour at the caller's borderWidth.
        val elevation = Theme.colors.elevation.elevation02
        val border = BorderStroke(borderWidth, colorResource(R.color.weurofantasy_accent01))
        Card(
            modifier = cardModifier,
            shape = RoundedCornerShape(10.dp),
            backgroundColor = elevation,
            border = border,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // BottomEnd alignment places the captain badge over the lower right corner of the
                // image rather than below it.
                Box(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // The placeholder and error painters are the same drawable, so a slow load and
                    // a failed load look identical.
                    Image(
                        painter = rememberAsyncImagePainter(
                                model = imageUrl,
                                placeholder = painterResource(R.drawable.weurofantasy_ic_player_default_placeholder_square),
                                error = painterResource(R.drawable.weurofantasy_ic_player_default_placeholder_square),
                            ),
                        contentDescription = "Player image",
                        modifier = Modifier
                            .fillMaxWidth(1.0f)
                            .height(imageHeight.dp),
                        contentScale = ContentScale.FillWidth
                    )

                    if (showCaptain) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Image(
                                painter = painterResource(R.drawable.weurofantasy_ic_captain),
                                contentDescription = "Captain",
                                modifier = Modifier.size(24.dp)
                            )
                            // This trailing 2dp spacer insets the badge slightly from the card's
                            // right edge.
                            Spacer(modifier = Modifier.width(2.dp))
                        }
                    }
                }

                Spacer(modifier = Modifier.height(space1.dp))
                // The title is cut to one line with an ellipsis inside 4dp side padding, so long
                // names never push the card taller.
                Text(
                    modifier =  Modifier
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 4.dp),
                    text = title,
                    style = titleStyle,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(space2.dp))
                // The explicit color argument overrides any colour set in descStyle, so the colour
                // the preview puts into descStyle is not shown. The platform style is reset to a
                // default PlatformTextStyle.
                Text(
                    text = desc,
                    color = ColorTokens.descTextColor(Theme),
                    style = descStyle.copy(platformStyle = PlatformTextStyle())
                )

            }
        }
        // In the shadow's modifier, height(10.dp) comes before cardModifier, and the earlier size
        // modifier constrains the later one. The strip therefore stays 10dp tall instead of taking
        // the card's 137dp or 122dp height.
        Spacer(modifier = Modifier.height(8.dp))
        // Shadow strip under the card, taking the card's width
        Image(
            painter = painterResource(R.drawable.weurofantasy_bg_player_fc_shadow),
            contentDescription = "Shadow",
            modifier = Modifier.height(10.dp).then(cardModifier),
            contentScale = ContentScale.FillWidth
        )
    }
}


@Preview
@Composable
fun PreviewPlayerInfoVerticalCard() {
    // This call uses the compact, captained variant with a 1dp border and sample name and points
    // text.
    PlayerInfoVerticalCard(
        titleStyle = Theme.typography.XSB.copy(color = ColorTokens.cardTextColor(Theme)),
        descStyle = Theme.typography.SB.copy(color = ColorTokens.cardTextColor(Theme)),
        title= "J. Bellingham", desc= "12pts", imageUrl= "", borderWidth = 1.dp, compact = true, showCaptain = true
    )
}
