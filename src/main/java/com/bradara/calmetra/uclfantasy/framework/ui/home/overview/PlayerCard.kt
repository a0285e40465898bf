/*
 * Draws a fixed-size player tile. The tile is a bordered card with the player's photo above a
 * tinted panel that shows the name and a points figure, with a shadow strip drawn beneath it. The
 * outer box is taller than the card, so the shadow image sits below the card's bottom edge. A
 * preview renders one sample player.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.bradara.calmetra.uclfantasy.R

/**
 * Only the inner card receives the caller's modifier, and it is applied before the card's own
 * width, height and border. The outer box ignores it.
 */
@Composable
fun PlayerCard(
    imageUrl: String,
    name: String,
    points: String,
    modifier: Modifier = Modifier
) {
    // The box is 16 dp taller than the 198 dp card. The card is pinned to the top. The 5 dp shadow
    // is pinned to the bottom with 2 dp padding, so it spans 207 to 212 dp, leaving a 9 dp gap
    // below the card.
    Box(
        modifier = Modifier
            .width(140.dp)
            .height(214.dp), // extra height to account for shadow
        contentAlignment = Alignment.Center
    ) {
        // The 14 dp border radius matches the rounded top corners clipped on the photo. The
        // transparent container gives the card no fill of its own, so only the photo and the
        // bottom panel colour it.
        Card(
            modifier = modifier
                .align(Alignment.TopCenter)
                .width(140.dp)
                .height(198.dp)
                .border(
                    width = 2.dp,
                    color = Color(0xFF0059FF),
                    shape = RoundedCornerShape(14.dp)
                ),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),

            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            // The photo takes 140 dp of the 198 dp card. The bottom panel's fillMaxSize then gets
            // the remaining 58 dp, so SpaceBetween leaves no visible gap.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {

                // Player Image
                AsyncImage(
                    model = imageUrl,
                    contentDescription = name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp)
                        .clip(RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)),
                    contentScale = ContentScale.Crop
                )

                // Bottom Section
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .background(colorResource(id = R.color.uclfantasy_elevation02), shape = RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The name and points are stacked and centred horizontally, and the
                    // surrounding box centres that stack vertically in the panel.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = name,
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The points string is shown exactly as passed, with a suffix, so "73"
                        // becomes "73 pts". Any number formatting is up to the caller.
                        Text(
                            text = "$points pts",
                            color = colorResource(R.color.uclfantasy_lid_gradient_2),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Black,
                        )
                    }
                }
            }
        }

        // Shadow bar below the card
        Image(
            painter = painterResource(id = R.drawable.uclfantasy_lead_board_shadow),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 2.dp)
                .fillMaxWidth()
                .height(5.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}


/**
 * Design-time preview showing one sample player with a remote image and the default modifier.
 */
@Preview
@Composable
fun PlayerCardPreview() {
    PlayerCard(
        imageUrl = "https://staticg.sportskeeda.com/editor/2018/09/9fbab-1536977342-800.jpg",
        name = "M. Salah",
        points = "73"
    )
}
