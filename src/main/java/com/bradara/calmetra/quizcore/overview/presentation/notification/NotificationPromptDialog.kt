/*
 * Shows a bottom sheet that asks the user to turn on notifications and hands each choice back to
 * the caller through callbacks. NotificationPromptDialog picks its colors from CoreModule game
 * checks, draws the sheet, a close control, a bell image and translated text, and then delegates
 * the two actions to NotificationButtons. Neither function keeps state of its own. Closing,
 * enabling or postponing is left to the callbacks, so the caller must drop the sheet from
 * composition itself.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * onDismissRequest is wired to the sheet's own dismissal (swipe or outside tap) and to both layers
 * of the close control, so it can fire from three places. The sheet is only removed once the
 * caller stops composing it.
 */
@Composable
fun NotificationPromptDialog(
    onDismissRequest: () -> Unit,
    onTurnOnNotifications: () -> Unit,
    onNotNow: () -> Unit
) {
    // isWeuroGame is tested before isUWCLGame, so Weuro colors win if both checks were true. Any
    // other game falls back to the theme elevation colors. The card and title colors below follow
    // the same order.
    val backgroundColor = if (CoreModule.isWeuroGame()) {
        Color(0xFFEEF7F9)
    } else if (CoreModule.isUWCLGame()) {
        Color(0xFF142C6A)
    } else {
        Theme.colors.elevation.elevation02
    }

    val cardColor = if (CoreModule.isWeuroGame()) {
        Color(0xFFEEF7F9)
    } else if (CoreModule.isUWCLGame()) {
        Color(0xFF0C2159)
    } else {
        Theme.colors.elevation.elevation01
    }

    val titleColor = if (CoreModule.isWeuroGame()) {
        Color(0xFF342E40)
    } else if (CoreModule.isUWCLGame()) {
        Color(0xFFFFFFFF)
    } else {
        Theme.colors.neutral.text01
    }

    // The sheet container is transparent, and the inner Box clips to the same 16dp top corners and
    // paints backgroundColor, so the visible sheet color comes only from that Box.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Transparent
    ) {
        // The 12dp top and end padding insets the close circle, which is aligned TopEnd, from the
        // sheet's corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(backgroundColor)
                .padding(top = 12.dp, end = 12.dp)
        ) {
            // The 24dp circle is clickable itself and also holds a 10dp IconButton with the same
            // handler, so a tap on either one calls onDismissRequest.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(cardColor)
                    .align(Alignment.TopEnd)
                    .clickable {
                        onDismissRequest()
                    },
                contentAlignment = Alignment.Center
            ) {
                IconButton(
                    onClick = onDismissRequest,
                    modifier = Modifier.size(10.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            }
            // The Column is the Box's second child. It is laid out over the close circle's area,
            // and its 20dp top padding keeps the bell image below the circle.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 20.dp, end = 16.dp, bottom = 50.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The bell image resource id comes from LocalParams, so each host supplies its own
                // drawable through that composition local.
                val config = LocalParams.current

                Image(
                    painter = painterResource(id = config.drawables.notificationBellIcon),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.height(20.dp))

                // getTranslation is called with a key and an English string. Both text blocks use
                // titleColor and centered alignment on the theme typography styles.
                Text(
                    text = "notification_alert_title".getTranslation("Never miss a quiz!"),
                    style = Theme.typography.LM.copy(color = titleColor, fontSize = 20.sp, textAlign = TextAlign.Center)
                )

                // Together with the next Spacer, this gives a 16dp gap between the title and the
                // description (8 + 8).
                Spacer(modifier = Modifier.height(8.dp))

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "notification_alert_description".getTranslation("Turn on notifications to get quiz reminders and leaderboard updates."),
                    style = Theme.typography.MR.copy(color = titleColor, fontSize = 16.sp, textAlign = TextAlign.Center)
                )

                Spacer(modifier = Modifier.height(28.dp))

                NotificationButtons(
                    onTurnOnNotifications = onTurnOnNotifications,
                    onNotNow = onNotNow
                )
                // This 50dp spacer adds to the Column's 50dp bottom padding, so 100dp sits below
                // the buttons.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}

/**
 * Unlike the dialog, this function checks only isWeuroGame, so a UWCL game gets the theme
 * interaction colors for its buttons.
 */
@Composable
fun NotificationButtons(
    onTurnOnNotifications: () -> Unit,
    onNotNow: () -> Unit
) {
    val primaryColor = if (CoreModule.isWeuroGame()) {
        Color(0xFFD91D41)
    } else {
        Theme.colors.base.interaction
    }

    val textPrimaryColor = if (CoreModule.isWeuroGame()) {
        Color(0xFFFFFFFF)
    } else {
        Theme.colors.base.interactionCompl
    }

    val textSecondaryColor = if (CoreModule.isWeuroGame()) {
        Color(0xFFD91D41)
    } else {
        Theme.colors.base.interaction
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The label color is set through the Text style rather than the button's contentColor, so
        // textPrimaryColor decides how the label looks.
        Button(
            onClick = onTurnOnNotifications,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = primaryColor
            )
        ) {
            Text(
                text =  "notification_alert_Btn1".getTranslation("Turn on notifications"),
                style = Theme.typography.SM.copy(color = textPrimaryColor, fontSize = 14.sp, textAlign = TextAlign.Center)
            )
        }

        // The border and the label both use textSecondaryColor, so the outlined button is drawn in
        // one color. Tapping it calls only onNotNow, never onDismissRequest.
        OutlinedButton(
            onClick = onNotNow,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.dp, textSecondaryColor),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = textSecondaryColor
            )
        ) {
            Text(
                text =  "notification_alert_Btn2".getTranslation("Not now"),
                style = Theme.typography.SM.copy(color = textSecondaryColor, fontSize = 14.sp, textAlign = TextAlign.Center)
            )
        }
    }
}
