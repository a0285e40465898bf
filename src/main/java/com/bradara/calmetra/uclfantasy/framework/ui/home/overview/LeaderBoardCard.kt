/*
 * Draws one leaderboard entry as a fixed 135dp-tall card. The outer Box stacks three layers in
 * source order: a blurred backdrop image, a rounded bar showing rank, trend icon, title, name and
 * crown, and a thin shadow strip that is drawn last. LeaderBoardCard shows the three strings
 * exactly as passed in and holds no state. LeadBoardCardPreview only supplies sample values for
 * the IDE preview.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Preview
@Composable
fun LeadBoardCardPreview() {
    LeaderBoardCard("1","Final Fantasy XI","Rich")
}

@Composable
fun LeaderBoardCard(rank:String,title:String,name:String) {
    // Children of a Box overlap. contentAlignment Center only affects children that set no
    // alignment of their own, and each child here sets its own.
    Box(
        Modifier
            .fillMaxWidth()
            .height(135.dp),
        contentAlignment = Alignment.Center) {

        // Its 53dp side insets make the backdrop narrower than the bar, which is inset 30dp. The
        // 40dp offset moves it only when drawn, so it spans 40–102dp while the bar ends at 70dp.
        // That leaves 32dp of blur showing below the bar.
        Image(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 53.dp, end = 53.dp)
            .offset(y = 40.dp)
            .align(Alignment.TopCenter)
            .height(62.dp),
            painter = painterResource(id = R.drawable.uclfantasy_leader_board_blur_bg),
            contentDescription = null,
            contentScale = ContentScale.Crop
            )
        // This box is filled with the gradient_2 colour. The inner box uses the same 22dp corners,
        // so only a 2dp strip of this colour shows, on the start side.
        Box( modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, end = 30.dp)
            .height(70.dp)
            .align(Alignment.TopCenter)
            .background(
                colorResource(R.color.uclfantasy_lid_gradient_2),
                RoundedCornerShape(22.dp)
            ),
            contentAlignment = Alignment.TopStart){

            // Inset by 2dp on the start side so the gradient box shows as a left edge
            Box(modifier = Modifier
                .matchParentSize()
                .padding(start = 2.dp)
                .background(
                    colorResource(R.color.uclfantasy_elevation02),
                    RoundedCornerShape(22.dp)
                ),
                contentAlignment = Alignment.TopStart
                ){

                // The bar is 70dp tall. Removing the 12dp top and bottom padding leaves 46dp, in
                // which the rank column, the texts and the crown are centred vertically.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = 18.dp,end = 20.dp,top = 12.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The rank text sits above the trend icon. The column is only as wide as its
                    // widest child.
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = rank
                                        ,fontSize = 14.sp
                            , color = Color.White
                            , style = Theme.typography.SM)

                        Icon(
                            modifier = Modifier.padding(top = 7.dp),
                            painter = painterResource(id = R.drawable.uclfanasy_trend_ic),
                            contentDescription =null,
                            tint = Color.Unspecified)
                    }

                    // weight(1f) gives this column all the width left over by the rank column and
                    // the crown. A long title or name is then cut with an ellipsis instead of
                    // pushing the crown out of the bar.
                    Column(
                        modifier = Modifier
                            .padding( start = 10.dp)
                            .weight(1f),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The fixed 21dp height together with maxLines = 1 keeps the title to a
                        // single line of stable height.
                        Text(
                            modifier = Modifier.height(21.dp),
                            text =title
                                        ,fontSize = 16.sp , color = Color.White
                            , overflow = TextOverflow.Ellipsis, maxLines = 1
                            , style = Theme.typography.SM
                        )
                        // 0xB2FFFFFF is white with alpha 0xB2 (178 of 255, about 70% opaque),
                        // which dims the name below the title.
                        Text(
                            modifier = Modifier.padding(top = 2.dp),
                            text = name, fontSize = 12.sp, color = Color(0xB2FFFFFF),
                            overflow = TextOverflow.Ellipsis, maxLines = 1,
                            style = Theme.typography.SM
                        )
                    }

                    // tint = Color.Unspecified keeps the drawable's own colours instead of
                    // applying the content tint.
                    Icon(
                        modifier = Modifier.padding(start = 5.dp),
                        painter = painterResource(id = R.drawable.uclfantasy_crown_ic),
                        contentDescription = null,
                         tint = Color.Unspecified
                    )
                }
            }
        }

        // BottomEnd alignment with fillMaxWidth and 82dp on each side gives a centred strip 5dp
        // tall. The 2dp bottom padding lifts it above the card's bottom edge.
        Image(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(start = 82.dp, end = 82.dp, bottom = 2.dp)
                .fillMaxWidth()
                .height(5.dp),
            painter = painterResource(id = R.drawable.uclfantasy_lead_board_shadow),
            contentDescription = null,
            contentScale = ContentScale.FillWidth)
    }
}
