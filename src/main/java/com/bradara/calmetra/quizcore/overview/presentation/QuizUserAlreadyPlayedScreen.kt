/*
 * Shows a modal bottom sheet telling the user they have already played today's quiz, with a title,
 * a subtitle and a confirm button. Each text is looked up by key through getTranslation, with an
 * English string passed alongside. Visibility comes only from the caller's show flag, and the
 * close icon, the confirm button and the sheet's own dismiss request all call the same onDismiss.
 * Because show is a plain parameter that this code cannot change, the caller has to update it
 * inside onDismiss to change what isOpen receives. A preview renders the sheet in its open state.
 */
package com.bradara.calmetra.quizcore.overview.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.quizcore.core.ui.common.CommonStyleModalBottomSheet

/**
 * The label uses elevation02, the same color the button passes as contentColor, at a fixed 16sp.
 */
@Composable
private fun submitButtonContent(scope: RowScope) {
    Text(
        text = "already_played_submit_button_text".getTranslation("OK, thanks"),
        style = Theme.typography.MM.copy(
            color = Theme.colors.elevation.elevation02,
            fontSize = 16.sp
        )
    )
}

/**
 * A gray close glyph, placed in the IconButton aligned to the column's end, i.e. the top-right
 * corner.
 */
@Composable
private fun closeIconContent() {
    Icon(
        Icons.Filled.Close,
        contentDescription = "close",
        tint = Color.Gray
    )
}

/**
 * Passes show = true so the preview shows the open sheet; onDismiss keeps its empty default.
 */
@Preview
@Composable
fun PreviewQuizUserAlreadyPlayedScreen() {
    QuizUserAlreadyPlayedScreen(true)
}

/**
 * By default the sheet is hidden and dismissing does nothing.
 */
@Composable
fun QuizUserAlreadyPlayedScreen(
    show: Boolean = false,
    onDismiss: () -> Unit = {}
) {
    // isOpen mirrors show directly, and the same onDismiss serves the sheet's dismiss request and
    // both buttons below.
    CommonStyleModalBottomSheet(isOpen = show, onDismissRequest = onDismiss) {
        // The 40dp bottom padding, against 16dp on the other sides, leaves extra room below the
        // confirm button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp,top= 16.dp, end = 16.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // cross icon
            IconButton(
                onClick = { onDismiss() },
                modifier = Modifier.align(Alignment.End)
            ) {
                closeIconContent()
            }

            Text(
                text ="already_played_title".getTranslation("You’ve already played today"),
                style = Theme.typography.LM.copy(Theme.colors.neutral.text01, fontSize = 20.sp)
            )
            // Equal 15dp gaps separate the title, the subtitle and the button.
            Spacer(Modifier.height(15.dp))
            Text(
                text = "already_played_sub_title".getTranslation("Come back tomorrow to try tomorrow’s quiz..."),
                style = Theme.typography.MR.copy(Theme.colors.neutral.text01, fontSize = 16.sp)
            )
            Spacer(Modifier.height(15.dp))

            // The confirm button has no action of its own beyond dismissing. It fills the width,
            // uses 14dp rounded corners and adds 15dp of bottom padding on top of the column's
            // 40dp.
            Button(
                onClick = {
                    onDismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 15.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Theme.colors.base.interaction,
                    contentColor = Theme.colors.elevation.elevation02
                ),
            ) { submitButtonContent(this) }
        }
    }
}
