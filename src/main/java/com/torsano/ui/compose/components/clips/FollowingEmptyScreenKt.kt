/*
 * Draws the Following tab's empty state from the settings theme, falling back to a bundled
 * drawable and fixed texts wherever a field is null. A full-size Box holds a centred Column for
 * the icon, title and subtitle, and pins any button to the bottom. A real button appears only when
 * the empty state has an action whose type is not NONE, and pressing it passes the action's url to
 * onAction. In IDE previews a placeholder button is also drawn. Both buttons take their shape and
 * colours from buttonsTheme, with defaults when it is null.
 */
package com.torsano.ui.compose.components.clips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.ui.compose.search.applyButtonTextCase
import com.bradara.euro2016.R

/**
 * The Following tab with no clips: the empty state's icon, title and text from the settings, and
 * its button, which hands the action's url to onAction.
 */
@Composable
internal fun FollowingEmptyScreen(
    modifier: Modifier = Modifier,
    buttonsTheme: UiTheme.Theme.ButtonsTheme? = null,
    onAction: (url: String) -> Unit = {},
    settingsTheme: SettingsTheme?,
) {
    // This is null when settingsTheme, behavior or following is null, and then every field below
    // uses its fallback.
    val emptyState = settingsTheme?.behavior?.following?.emptyState
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = Color.Transparent,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The Box's contentAlignment is TopStart, but this child's own align(Center) overrides it,
        // so the column sits in the middle of the screen.
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // In dark mode only darkIconUrl is read, so a missing dark icon falls back to the
            // bundled drawable even when iconUrl is set.
            val iconUrl = if (isSystemInDarkTheme()) {
                emptyState?.darkIconUrl
            } else {
                emptyState?.iconUrl
            }

            // clearAndSetSemantics with an empty block hides the icon from accessibility services
            // in both branches, since it is decorative.
            if (iconUrl == null) {
                Image(
                    painter = painterResource(R.drawable.ic_for_you_switcher_empty_state_follow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp)
                        .clearAndSetSemantics { }
                )
            } else {
                AsyncImage(
                    model = iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp)
                        .clearAndSetSemantics { }
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The fallback title uses a newline to split over two centred lines, and the 70.dp
            // side padding narrows the wrapping width.
            Text(
                modifier = Modifier.padding(horizontal = 70.dp),
                text = emptyState?.title
                    ?: "You're not following\nanything yet!",
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp,
                textAlign = TextAlign.Center,
                color = Color.White
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The subtitle is white at 70% alpha, so it reads dimmer than the title.
            Text(
                modifier = Modifier.padding(horizontal = 70.dp),
                text = emptyState?.subtitle
                    ?: "Explore and follow what interests\nyou to fill this space with latest\ncontent.",
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                color = Color.White.copy(alpha = 0.7f)
            )
        }

        val ctaData = emptyState?.action

        // LocalInspectionMode is true only while the composable is rendered by a preview tool, not
        // on a device.
        val isPreview = LocalInspectionMode.current

        // Placeholder button shown only in the IDE preview
        if (isPreview) {
            // The corner radius is taken as a dp count, so a cornerRadius of 8 gives 8.dp, and a
            // null theme or radius gives 4.dp. The container uses primaryTextColor and the content
            // uses secondaryTextColor, defaulting to white and black.
            Button(
                onClick = {},
                modifier = Modifier.fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(buttonsTheme?.cornerRadius?.dp ?: 4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonsTheme?.primaryTextColor?.let { color -> Color(color) } ?: Color.White,
                    contentColor = buttonsTheme?.secondaryTextColor?.let { color -> Color(color) } ?: Color.Black
                )
            ) {
                Text(
                    text = "Add to favorite preview action text".applyButtonTextCase(buttonsTheme),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        ctaData?.let {
            // An action of type NONE hides the button, so a present action does not by itself show
            // one.
            if (ctaData.type != ActionTypeDto.NONE) {
                // A null url reaches onAction as an empty string, so callers get a String either
                // way and must handle that case.
                Button(
                    onClick = {
                        onAction(ctaData.url ?: "")
                    },
                    modifier = Modifier.fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(start = 16.dp, end = 16.dp, bottom = 20.dp)
                        .height(48.dp),
                    shape = RoundedCornerShape(buttonsTheme?.cornerRadius?.dp ?: 4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = buttonsTheme?.primaryTextColor?.let { color -> Color(color) } ?: Color.White,
                        contentColor = buttonsTheme?.secondaryTextColor?.let { color -> Color(color) } ?: Color.Black
                    )
                ) {
                    // A null text becomes an empty string before applyButtonTextCase applies the
                    // theme's casing.
                    Text(
                        text = (ctaData.text ?: "").applyButtonTextCase(buttonsTheme),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

@Composable
@Preview
internal fun FollowingEmptyScreenPreview(
) {
    // With settingsTheme and buttonsTheme both null, the preview shows the drawable icon, the
    // fallback texts and only the placeholder button, with a 4.dp radius and white-on-black
    // colours.
    FollowingEmptyScreen(modifier = Modifier.fillMaxSize(), settingsTheme = null)
}
