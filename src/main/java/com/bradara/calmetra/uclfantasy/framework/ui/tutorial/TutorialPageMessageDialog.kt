/*
 * Draws a help or tutorial message card in Compose: a white panel with rounded top corners over a
 * cropped background image, holding a close button, a bold title, a header paragraph, a list of
 * marked items and two full-width buttons. TutorialPageMessageContent keeps no state of its own.
 * All text arrives as parameters, and each click is handed straight to the caller's lambda, so the
 * caller decides what closing or pressing a button does. The preview feeds it sample strings with
 * the secondary button's border shown.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.FantasyButton

/**
 * Sample data for the design preview; the click lambdas are empty, so pressing anything in the
 * preview does nothing.
 */
@Preview
@Composable
fun PreviewTutorialPageMessage() {
    TutorialPageMessageContent(
        title = "Having trouble?",
        header = "If you’re having trouble with your account here are a couple of things to try:",
        items = listOf(
            "Use the same method of log in as you did previously.",
            "Ensure you're on the latest version of the app.",
            "Log out and back in again."
        ),
        primaryButtonText = "Ok, got it",
        secondaryButtonText = "Still having issues?",
        hideBorder = false,
        onPrimaryClick = {},
        onSecondaryClick = {},
        onCloseClick = {}
    )
}


/**
 * Because hideBorder defaults to false, callers get an outlined secondary button unless they pass
 * true. An empty items list draws no rows, so the header's 16dp spacer and the one before the
 * primary button stack into a 32dp gap.
 */
@Composable
fun TutorialPageMessageContent(
    title: String,
    header: String,
    items: List<String>,
    primaryButtonText: String,
    secondaryButtonText: String,
    hideBorder: Boolean = false,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onCloseClick: () -> Unit
) {

    // Clip comes before background, so the white fill is cut to the 16dp top corners while the
    // bottom corners stay square; RectangleShape adds no rounding of its own.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(color = Color.White, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is drawn first, so it sits under the Column. matchParentSize sizes it to the
        // Box after the Column is measured, so the image never changes the card's height. Crop
        // fills that area and trims any overflow, and the second clip keeps the picture inside the
        // same top corners.
        Image(
            painter = painterResource(id = R.drawable.uclfantasy_bg_bottom_sheet_popup),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
            contentScale = ContentScale.Crop
        )

        // Insets all content 16dp from the sides and 10dp from the top and bottom of the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Long content scrolls here instead of growing past the screen. rememberScrollState
            // keeps the scroll position across recompositions, and the 16dp clip rounds the edges
            // of content as it scrolls.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The Box stacks the close button and the title in the same row space: the button
                // is aligned to the top end and the title to the top start with 15dp of top
                // padding.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Tapping only calls onCloseClick; hiding the card is left to the caller.
                    IconButton(
                        onClick = onCloseClick,
                        modifier = Modifier.align(Alignment.TopEnd)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null
                        )
                    }
                    Text(
                        text = title,
                        color = colorResource(id = R.color.uclfantasy_ui05_on_light),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 26.sp,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(top = 15.dp)
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = header,
                    color = colorResource(id = R.color.uclfantasy_text02_on_light),
                    fontSize = 16.sp,
                    lineHeight = 24.sp
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Each string gets its own row in list order, so a repeated string is simply drawn
                // twice.
                items.forEach { item ->
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.padding(vertical = 4.dp)
                    ) {
                        // Color.Unspecified leaves the drawable's own colors untouched. The 3dp
                        // top padding lowers the 18dp icon within the first 24sp text line.
                        Icon(
                            painter = painterResource(id = R.drawable.ucl_football_help_icon),
                            contentDescription = null,
                            tint = Color.Unspecified,
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .size(18.dp)
                        )
                        // An 8dp gap separates the icon from the item text; Row.Top keeps the icon
                        // at the first line when the text wraps.
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = item,
                            color = colorResource(id = R.color.uclfantasy_text02_on_light),
                            fontSize = 16.sp,
                            lineHeight = 24.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Filled primary action, 48dp tall and full width, whose click goes straight to
                // onPrimaryClick.
                FantasyButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.uclfantasy_data01_on_light)
                    ),
                    text = primaryButtonText,
                    color = colorResource(id = R.color.uclfantasy_interactionHighContrast),
                    onClick = onPrimaryClick
                )

                // An 8dp gap separates the two buttons. When the secondary button is outlined, the
                // border is 1dp in the same blue as its text, with 10dp corners, over a white
                // fill.
                Spacer(modifier = Modifier.height(8.dp))

                // The secondary button is outlined unless hideBorder is set
                FantasyButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .then(
                            if (!hideBorder)
                                Modifier.border(
                                    width = 1.dp,
                                    color = Color(0xFF0232FF),
                                    shape = MaterialTheme.shapes.medium.copy(all = CornerSize(10.dp))
                                ) else Modifier
                        ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    text = secondaryButtonText,
                    color = Color(0xFF0232FF),
                    onClick = onSecondaryClick
                )

                // Space after the last button inside the scroll area; with the outer 10dp vertical
                // padding, 34dp sits below the secondary button.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
