/*
 * Draws a modal bottom sheet that lists notification channels, each with its name and an animated
 * on/off switch. PushNotificationsBottomSheet goes through the given list and passes each
 * channel's isEnabled to CustomSwitch. A tap reports the flipped value through onToggle with the
 * channel id. Neither composable keeps any state, so a switch only moves when the caller
 * recomposes with an updated list. The close button and the sheet's own dismiss gestures both end
 * in onDismissRequest.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Tapping anywhere on the track calls onCheckedChange with the inverse of isChecked. The switch
 * never changes its own appearance, so the caller must feed the new value back in.
 */
@Composable
fun CustomSwitch(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One transition drives the offset and both colors, so all three animate together whenever
    // isChecked differs from the previous composition. With the sizes below, checked puts the
    // thumb at 22dp and unchecked at 2dp, a 20dp slide.
    val transition = updateTransition(isChecked, label = "Switch")
    // Thumb moves between the left padding and (track width - thumb size - padding)
    val thumbOffset by
        transition.animateDp { if (it) (52f - 28f - 2f).dp else 2f.dp }
    // The off track is ui01 at 40% alpha and the on track is the interaction color.
    val trackColor by
        transition.animateColor {
            if (it) Theme.colors.base.interaction else Theme.colors.neutral.ui01.copy(alpha = 0.4f)
        }
    // This color is used only for the track's 1dp border, which is the same hue as the track at
    // full alpha. The thumb itself is always drawn white.
    val thumbColor by
        transition.animateColor {
            if (it) Theme.colors.base.interaction else Theme.colors.neutral.ui01
        }

    // The clip to a pill shape (50% corners) comes before the rectangular background, so the fill
    // takes the rounded outline. Placing clickable after the clip keeps its indication inside the
    // pill.
    Box(
        modifier =
            modifier
                .width(52f.dp)
                .height(32f.dp)
                .clip(RoundedCornerShape(50))
                .background(
                    color = trackColor,
                    shape = RectangleShape,
                ).border(
                    1f.dp,
                    thumbColor,
                    shape = RoundedCornerShape(50),
                ).clickable(onClick = { onCheckedChange(!isChecked) }),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The 28dp thumb sits vertically centered in the 32dp track, which leaves 2dp above and
        // below to match the 2dp side gap. Only its x offset is animated.
        Box(
            modifier =
                Modifier
                    .offset(x = thumbOffset, y = 0f.dp)
                    .size(28f.dp)
                    .clip(RoundedCornerShape(50))
                    .background(
                        color = Color.White,
                        shape = RectangleShape,
                    ).shadow(
                        4f.dp,
                        shape = RoundedCornerShape(50),
                        spotColor = Color.Black.copy(alpha = 0.2f),
                        ambientColor = Color.Black.copy(alpha = 0.2f),
                    ),
        )
    }
}

/**
 * The opt-in is required because ModalBottomSheet is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PushNotificationsBottomSheet(
    notificationChannels: List<NotificationChannel>,
    onToggle: (String, Boolean) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The sheet container is transparent, so the visible surface is the inner Box. That Box
    // repeats the top-only 16dp rounding and paints the elevated background itself.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        shape = RoundedCornerShape(topStart = 16f.dp, topEnd = 16f.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        containerColor = Color.Transparent,
        content = {
            Box(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(topStart = 16f.dp, topEnd = 16f.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                        .background(
                            color = Theme.colors.elevation.elevation02,
                            shape = RectangleShape,
                        ),
            ) {
                // The column has no top padding, so the 24dp close-button row starts at the
                // sheet's upper edge.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20f.dp, end = 20f.dp, bottom = 30f.dp),
                ) {
                    // This row right-aligns the close button. The button's offset moves it only
                    // when drawn, so the title below is laid out as if the button stayed in this
                    // row.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(24f.dp),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        // Close button, pushed down half its size
                        Box(
                            modifier =
                                Modifier
                                    .size(24f.dp)
                                    .offset(y = 12f.dp)
                                    .clip(CircleShape)
                                    .background(
                                        color = Theme.colors.elevation.elevation01,
                                        shape = RectangleShape,
                                    ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The IconButton is sized to the 24dp circle, so the tap area matches
                            // the visible circle.
                            IconButton(
                                onClick = onDismissRequest,
                                modifier = Modifier.size(24f.dp),
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = "Close",
                                    tint = Theme.colors.neutral.text01,
                                    modifier = Modifier.size(24f.dp, 24f.dp),
                                )
                            }
                        }
                    }

                    // The title is centered across the full width, independent of the close
                    // button's position.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "Push notifications",
                            style =
                                Theme.typography.LM.copy(
                                    color = Theme.colors.neutral.text01,
                                ),
                        )
                    }

                    Spacer(modifier = Modifier.height(16f.dp))
                    // Rows appear in list order. An empty list leaves only the title and the
                    // spacer.
                    notificationChannels.forEachIndexed { index, channel ->
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 12f.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // SpaceBetween pushes the name to the left edge and the switch to the
                            // right.
                            Text(channel.name, style = Theme.typography.MR.copy(color = Theme.colors.neutral.text01))
                            // The lambda adds the channel id to the switch's new value, so one
                            // onToggle callback serves every row.
                            CustomSwitch(
                                channel.isEnabled,
                                { onToggle(channel.id, it) },
                            )
                        }
                        // Dividers go only between rows. For three channels lastIndex is 2, so
                        // dividers follow index 0 and 1 but not the last row.
                        if (index < notificationChannels.lastIndex) {
                            Divider(
                                color = Theme.colors.neutral.ui01.copy(alpha = 0.1f),
                            )
                        }
                    }
                }
            }
        },
    )
}
