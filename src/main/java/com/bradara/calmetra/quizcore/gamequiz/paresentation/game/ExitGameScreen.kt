/*
 * Shows an exit-confirmation prompt for a game inside a modal bottom sheet. ExitGameScreen passes
 * the caller's visibility flag to CommonStyleModalBottomSheet and fills the sheet with
 * ExitFromGameContent. That content reports user choices only through callbacks. Nothing here
 * changes isVisible, so the caller must hide the sheet after a callback fires.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.quizcore.core.ui.common.CommonStyleModalBottomSheet
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Lays out a close icon, a title, a subtitle and two full-width buttons in one column. Both the
 * close icon and Cancel call onDismiss, so the host cannot tell them apart.
 */
@Composable
fun ExitFromGameContent(
    title: String,
    subTitle: String,
    onDismiss: () -> Unit = {},
    onExit: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Pushed to the right edge by align(Alignment.End), while the rest of the column stays
        // start-aligned.
        IconButton(
            onClick = {
                onDismiss()
            },
            modifier = Modifier.align(Alignment.End),
            content = {
                Icon(
                    painter = painterResource(id = com.bradara.android.core.component.compose.R.drawable.no_radius_close_icon),
                    contentDescription = "close icon",
                    modifier = Modifier.size(16.dp),
                    tint = Theme.colors.base.interaction
                )
            }
        )
        Text(
            text = title,
            style = Theme.typography.LM.copy(
                fontSize = 20.sp,
                color = Theme.colors.neutral.text01
            )
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = subTitle,
            style = Theme.typography.MR.copy(
                fontSize = 16.sp,
                color = Theme.colors.neutral.text01.copy(0.7f)
            )
        )
        Spacer(modifier = Modifier.height(15.dp))
        // This button is the only path to onExit. Its background and content colors are the
        // reverse of Cancel's.
        Button(
            onClick = {
                onExit()
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Theme.colors.neutral.text01,
                contentColor = Theme.colors.elevation.elevation02
            ),
            content = {
                Text(text = "Exit", style = Theme.typography.MR)
            })
        // Cancel calls the same onDismiss as the close icon. It has a 1dp border and a 15dp top
        // gap below Exit.
        Button(
            onClick = {
                onDismiss()
            },
            modifier = Modifier
                .padding(top = 15.dp)
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(1.dp, Theme.colors.base.interaction),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Theme.colors.elevation.elevation02,
                contentColor = Theme.colors.neutral.text01
            ),
            content = {
                Text(text = "Cancel", style = Theme.typography.MR, color = Theme.colors.neutral.text01)
            })
    }
}

/**
 * Maps sheet outcomes onto onResult. A dismiss request from the sheet itself gives false. Close or
 * Cancel inside the content gives true. Exit goes to onExit, and onResult is not called.
 */
@Composable
fun ExitGameScreen(
    title: String,
    subTitle: String,
    isVisible: Boolean = false,
    onExit: () -> Unit = {},
    onResult: (result: Boolean) -> Unit = {}
) {
    CommonStyleModalBottomSheet(
        isOpen = isVisible,
        onDismissRequest = {
            onResult(false)
        },
        sheetContent = {
            ExitFromGameContent(
                title = title,
                subTitle = subTitle, {
                    //dismiss
                    onResult(true)

                },
                onExit = onExit
            )
        })
}

@Composable
@Preview
fun PreviewExitGameScreen() {
    // Keeps the default isVisible of false, so isOpen is false.
    ExitGameScreen(title = "exit", subTitle = "exit")
}
