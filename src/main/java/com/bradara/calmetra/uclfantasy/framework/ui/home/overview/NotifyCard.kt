/*
 * Draws one notification as a card laid over two narrower, lower rounded slabs in a fixed
 * 132dp-tall frame, so it looks like the top of a stack. Box children paint in declaration order,
 * so the back slab comes first and the shadow image last. The card shows the icon from a URL or
 * model string, the title and up to two lines of description, with the time pinned top right.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Each argument is shown as given; the long description is cut with an ellipsis after two lines.
 */
@Composable
fun NotifyCard(title: String, description: String, time: String, icon: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(132.dp),
        contentAlignment = Alignment.Center,
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        // Back slab, inset 54dp per side and shifted 20dp down. The offset comes before
        // background, so the fill moves too and spans 20dp to 102dp from the top.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(start = 54.dp, end = 54.dp)
                .fillMaxWidth()
                .height(82.dp)
                .offset(y = 20.dp)
                .background(
                    colorResource(id = R.color.uclfantasy_primary06),
                    shape = RoundedCornerShape(22.dp)
                )
        )

        // Middle slab, inset 44dp and shifted 10dp, so it lies between the back slab (20dp) and
        // the front card (0dp) in both width and depth.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(start = 44.dp, end = 44.dp)
                .fillMaxWidth()
                .offset(y = 10.dp)
                .height(82.dp)
                .background(
                    colorResource(id = R.color.uclfantasy_elevation01),
                    shape = RoundedCornerShape(22.dp)
                )
        )

        // Front card, declared after the slabs so it paints over them. The border comes before
        // background, so the outline is drawn over the fill rather than hidden by it.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(start = 29.dp, end = 28.dp)
                .height(82.dp)
                .border(
                    2.dp,
                    colorResource(id = R.color.uclfantasy_ui01),
                    shape = RoundedCornerShape(22.dp),
                )
                .background(
                    colorResource(id = R.color.uclfantasy_elevation02),
                    shape = RoundedCornerShape(22.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The padding keeps the content clear of the 2dp border and the 22dp rounded corners.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 14.dp, end = 16.dp, top = 13.dp, bottom = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = icon,
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                    modifier = Modifier.size(38.dp)
                )
                // weight(1f) gives the text column all the width the 38dp icon and the time leave,
                // so a long title or description never pushes the time off the card.
                Column(
                    modifier = Modifier
                        .padding(start = 11.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        fontSize = 14.sp,
                        color = Color.White,
                        style = Theme.typography.SM,
                    )
                    // 0xB3ffffff is white at an alpha of 0xB3 (179 of 255, about 70%), which dims
                    // the description against the title.
                    Text(
                        text = description,
                        fontSize = 14.sp,
                        color = Color(0xB3ffffff),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = Theme.typography.SM,
                    )
                }
                // Aligned to the top of the row instead of its vertical centre, so the time lines
                // up with the title.
                Text(
                    text = time,
                    fontSize = 12.sp,
                    modifier = Modifier.align(Alignment.Top),
                    color = Color(0xB3ffffff),
                    style = Theme.typography.SM,
                )
            }
        }
        // A 5dp shadow strip at the frame's bottom (125dp to 130dp), inset 44dp like the middle
        // slab.
        Image(
            painter = painterResource(id = R.drawable.uclfantasy_lead_board_shadow),
            contentScale = ContentScale.FillWidth,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 44.dp, end = 44.dp, bottom = 2.dp)
                .fillMaxWidth()
                .height(5.dp)
                .align(Alignment.BottomEnd)
        )
    }
}

/**
 * The repeated description is long enough to show the two-line ellipsis in the preview.
 */
@Composable
@Preview
fun NotifyCardPreview() {
    NotifyCard(
        title = "\u23f3 2 hrs to save your team \u23f3",
        description = "\u2705 Is your Fantasy squad ready?\u2705 Is your Fantasy squad ready?\u2705 Is your Fantasy squad ready?",
        time = "15:45",
        icon = ""
    )
}
