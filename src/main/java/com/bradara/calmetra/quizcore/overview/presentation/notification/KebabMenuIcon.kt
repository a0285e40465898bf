/*
 * Shows a three-dot button that opens a dropdown whose single item reports a notifications choice
 * to the caller. Whether the dropdown is open lives in local remembered state. Tapping the button
 * sets it true, and dismissing or picking the item sets it false. When showMenu is false, neither
 * the button nor the menu is composed.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun KebabMenuIcon(
    showMenu: Boolean,
    onNotificationClick: () -> Unit
) {
    // Remembered outside the showMenu branch, so if the menu was open when showMenu turned false,
    // it is still open when showMenu turns true again.
    var menuState by remember { mutableStateOf(false) }

    if (showMenu) {
        IconButton(
            onClick = { menuState = true }
        ) {
            Icon(
                Icons.Filled.MoreVert,
                contentDescription = "More options",
                tint = Theme.colors.base.interactionHighContrast
            )
        }
        DropdownMenu(
            expanded = menuState,
            onDismissRequest = { menuState = false },
            modifier = Modifier
                .size(150.dp)
                .background(Color.White, shape = RectangleShape)
                .clip(RoundedCornerShape(8.dp))
        ) {
            DropdownMenuItem(
                text = { Text("Notifications", color = Color.Black) },
                onClick = {
                    menuState = false
                    onNotificationClick()
                }
            )
        }
    }
}
