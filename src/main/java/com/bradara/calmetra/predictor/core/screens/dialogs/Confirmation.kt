/*
 * Confirmation draws the body of a confirmation dialog from an untyped payload. It casts the
 * payload to ConfirmationData and shows the optional title and text beside a warning icon, then
 * the optional confirm and cancel buttons. Each button passes a callback to close: confirm passes
 * one that runs the data's action, and cancel passes an empty one.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.ui.ButtonBorder
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/** A reactive content of the generic confirmation dialog. */
@Composable
fun Confirmation(data: Any?, close: (() -> Unit) -> Unit) {
    // as? gives null for a null payload or any other type, so every optional part below is skipped
    // and only the icon row remains.
    val confirmationData = data as? ConfirmationData
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width left after the 48dp icon and the 16dp
            // gap.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each line of text appears only when its resource id is non-null, and the id must
                // name a string resource for stringResource to resolve it.
                confirmationData?.title?.let { title ->
                    Text(text = stringResource(title), style = Theme.typography.LB)
                }
                confirmationData?.text?.let { text ->
                    Text(
                        text = stringResource(text),
                        style = Theme.typography.MR.copy(
                            color = Theme.colors.neutral.text02,
                        )
                    )
                }
            }
            // align(Alignment.Top) overrides the row's centre alignment, so the icon stays at the
            // top when the text is taller.
            Box(
                modifier = Modifier
                    .align(Alignment.Top)
                    .size(48.dp)
                    .background(Theme.colors.support.support03, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.gh_predictor_ic_toast_warn),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp),
                )
            }
        }

        confirmationData?.buttonConfirm?.let { buttonConfirm ->
            ButtonSolid(buttonConfirm) {
                // The action is wrapped, not called here, so close decides when, or whether, it
                // runs.
                close { confirmationData?.action?.invoke() }
            }
        }
        confirmationData?.buttonCancel?.let { buttonCancel ->
            ButtonBorder(buttonCancel) {
                // Cancel hands close an empty callback, so closing runs nothing.
                close { }
            }
        }
    }
}
