/*
 * Draws a rounded card that invites the user to turn on quiz reminder notifications. It shows
 * translated title and action text beside an image taken from the drawables in LocalParams. The
 * caller supplies the modifier and the callbacks. Only the action text responds to taps, and it
 * calls onNotificationTurnOn only while NetworkStatusTracker reports internet access.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.core.ui.testing.TestableCompose
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Preview that renders the strip inside TestableCompose with empty callbacks, so taps in the
 * preview have no effect.
 */
@Composable
@Preview
private fun QuizRemainderStripPreview() {
    TestableCompose {
        QuizRemainderStrip(
            modifier = Modifier,
            removeNotificationCard = {},
            onNotificationTurnOn = {},
        )
    }
}

@Composable
fun QuizRemainderStrip(
    modifier: Modifier,
    removeNotificationCard: () -> Unit,
    onNotificationTurnOn: () -> Unit,
) {
    // RoundedCornerShape(14) is a percentage of the shorter side, so a 100dp-tall card gets about
    // 14dp corners; clip and shape use the same value so the content and the card outline round
    // together.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14)),
        shape = RoundedCornerShape(14),
        backgroundColor = Theme.colors.elevation.elevation01,
    ) {
        Box {
            // The Row pads only the top and end, and the Column adds start and bottom, so the text
            // ends up with 16dp on every side.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column whatever width is left after the spacer and
                // image, so long translations wrap instead of pushing the image out.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, bottom = 16.dp)
                        .weight(1f),
                ) {
                    // getTranslation receives the resource key together with English text.
                    Text(
                        text = "notification_card_title".getTranslation("Get Daily Quiz reminders and leaderboard updates!"),
                        style = Theme.typography.MB.copy(Theme.colors.neutral.text01),
                    )

                    Spacer(modifier = Modifier.height(18.dp))

                    Text(
                        text = "notification_card_btn".getTranslation("Turn on notifications"),
                        style = Theme.typography.SM.copy(Theme.colors.neutral.text01),
                        modifier = Modifier
                            .clickable {
                                // The tap is only forwarded while a connection is available
                                if (NetworkStatusTracker.isInternetAvailable.value) {
                                    // The availability value is read at tap time, so a tap made
                                    // while offline is dropped without any feedback.
                                    onNotificationTurnOn()
                                }
                            },
                    )
                }
                Spacer(modifier = Modifier.width(2.dp))

                // The negative offset shifts the image up by 8dp when drawn without changing the
                // space it takes in the Row.
                Box(
                    modifier = Modifier
                        .padding(
                            end = 16.dp,
                            bottom = 16.dp,
                        )
                        .offset(
                            y = (-8).dp,
                        )
                        .align(Alignment.CenterVertically),
                ) {
                    Image(
                        painter = painterResource(id = LocalParams.current.drawables.quizRemainderWhistle),
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}
