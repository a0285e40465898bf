/*
 * Shows a modal bottom sheet with the signed-in user's username and the token's access token, both
 * read from the auth manager. The caller controls visibility through isVisible and handles
 * dismissal through onCloseClick. The close icon and the full-width button both call that same
 * callback. The composable hides nothing by itself, so the sheet stays open until the caller sets
 * isVisible to false.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.quizcore.core.ui.common.CommonStyleModalBottomSheet
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun UserDetailsCardScreen(
    isVisible: Boolean = false,
    onCloseClick: () -> Unit = {},
) {
    // observeAsState has no initial value here, so both states stay null until the LiveData emits.
    val userResult = CalmeTraAuthManager.getUser().observeAsState()
    // The token is observed on its own, so its text can update apart from the username.
    val tokenResult = CalmeTraAuthManager.getToken().observeAsState()
    // The sheet receives the visibility flag and the dismiss callback as they are.
    CommonStyleModalBottomSheet(isVisible, onCloseClick) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon is aligned to End, which overrides the column's Start alignment for this
            // child only.
            IconButton(
                onClick = { onCloseClick() },
                modifier = Modifier.align(Alignment.End),
                content = { userDetailsCloseIconContent() },
            )

            // The username shows as empty text while the user is null or not yet emitted.
            Text(
                userResult.value?.username.orEmpty(),
                color = Theme.colors.neutral.text01,
                fontWeight = FontWeight.Bold,
                style =
                    Theme.typography.LR.copy(
                        fontSize = 20.sp,
                    ),
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The access token also falls back to empty text when the token or its accessToken is
            // null.
            Text(
                tokenResult.value?.accessToken.orEmpty(),
                style =
                    Theme.typography.MM.copy(
                        fontSize = 16.sp,
                    ),
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The button only closes the sheet: it runs the same callback as the icon and submits
            // nothing.
            Button(
                onClick = { onCloseClick() },
                shape = RoundedCornerShape(14.dp),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 15.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = Theme.colors.base.interaction,
                        contentColor = Theme.colors.elevation.elevation02,
                    ),
                content = { submitButtonContent(this) },
            )
        }
    }
}
