/*
 * Renders a fixed-size, rounded player card with a circular photo, optional captain and
 * substituted-out badges, the player's name, and an optional subtitle row with the position in
 * parentheses. The border comes from a StrokeColor, either a brush or a plain colour, which is
 * turned into a 1.5dp BorderStroke and passed to the Card. Whether a subtitle is given sets both
 * the card height and the gap above the name, and the position text is only reached inside the
 * subtitle branch.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The default stroke reads the interaction colour resource at each call. A position passed without
 * a subtitle is never shown.
 */
@Composable
fun PlayerInfoCard(
    name: String,
    subtitle: String? = null,
    position: String? = null,
    imageUrl: String,
    isCaptain: Boolean,
    isSubOut: Boolean,
    strokeColor: StrokeColor = StrokeColor.PlainStrokeColor(colorResource(R.color.uclfantasy_interaction)),
) {
    // This shadows the parameter and is remembered with the StrokeColor as key, so the
    // BorderStroke is rebuilt only when a different stroke value arrives. Both branches use the
    // same 1.5dp width and differ only in brush versus solid colour.
    val strokeColor = remember(strokeColor) {
        when (strokeColor) {
            is StrokeColor.BrushStrokeColor ->
                BorderStroke(
                    1.5.dp, strokeColor.brush,
                )

            is StrokeColor.PlainStrokeColor ->
                BorderStroke(
                    1.5.dp, strokeColor.color,
                )
        }
    }
    // With a subtitle the card is 146dp high instead of 142dp, and the spacer above the name
    // shrinks from 12dp to 8dp. Together these leave 8dp for the 2dp spacer and the subtitle row
    // below the name.
    Card(
        modifier = Modifier
            .width(143.dp)
            .height(if (subtitle != null) 146.dp else 142.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = colorResource(R.color.uclfantasy_card_vertical_bg),
        border = strokeColor,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Later children of this Box draw over the photo, so the badges sit on top of the 80dp
            // image.
            Box(
                modifier = Modifier.size(80.dp)
            ) {
                // While the URL loads, and if loading fails, the same square placeholder is shown,
                // clipped to a circle like the photo.
                Image(
                    painter = rememberSafeAsyncImagePainter(
                        model = imageUrl,
                        placeholder = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder_square),
                        error = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder_square)
                    ),
                    contentDescription = "Player image",
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.FillWidth
                )

                // The captain badge is pinned to the bottom-right corner of the photo box.
                if (isCaptain) {
                    Image(
                        painter = painterResource(R.drawable.uclfantasy_ic_captain),
                        contentDescription = "Captain",
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.BottomEnd)
                    )
                }

                // This badge uses the top-right corner, so it never overlaps the captain badge and
                // both can show at once.
                if (isSubOut) {
                    Image(
                        painter = painterResource(R.drawable.uclfantasy_ic_sub_out),
                        contentDescription = "Substituted out",
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.TopEnd)
                    )
                }
            }

            Spacer(modifier = Modifier.height(if (subtitle != null) 8.dp else 12.dp))
            // Long names are cut to one line with an ellipsis, and 4dp of side padding keeps them
            // clear of the card edge.
            Text(
                text = name,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = Theme.colors.neutral.text01,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.typography.SM,
            )
            subtitle?.let {
                Spacer(modifier = Modifier.height(2.dp))
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = it,
                        color = Theme.colors.neutral.text01,
                        style = Theme.typography.XSM
                    )

                    // This inner it is the position, not the subtitle. It is written after the
                    // subtitle in a lighter style, with a leading space, for example " (H)".
                    position?.let {
                        Text(
                            text = " ($it)",
                            color = Theme.colors.neutral.text01,
                            style = Theme.typography.XSR
                        )
                    }
                }
            }

        }
    }
}

/**
 * An empty image URL makes the preview show the placeholder, and the gradient border exercises the
 * brush branch.
 */
@Preview
@Composable
fun PreviewPlayerInfoCard() {
    PlayerInfoCard(
        "E. Haaland", "SLB", "H", "", false, false, StrokeColor.BrushStrokeColor(
            Brush.linearGradient(
                listOf(
                    Color(0xFFFFA113),
                    Color(0xFFDF6817)
                )
            )
        )
    )
}
