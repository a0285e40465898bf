/*
 * Renders the body of a confirmation dialog from a loosely typed payload. The payload is cast to
 * ConfirmationData. Its title and text string ids fill a text column beside a fixed warning icon,
 * and its button ids produce confirm and cancel buttons. Both buttons report back through close by
 * passing it a lambda: the confirm lambda runs the stored action, and the cancel lambda does
 * nothing.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.ui.ButtonBorder
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Confirmation(data: Any?, close: (action: (() -> Unit)?) -> Unit) {
    // A payload of any other type, or null, becomes null here, so the title, text and buttons are
    // all skipped and only the warning icon shows.
    val data = data as? ConfirmationData
    val theme = Theme
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // In this header row the text column takes the remaining width through weight, which
        // leaves the 48dp icon at its fixed size on the right.
        Row(
            Modifier.fillMaxWidth().padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Headline(title)
                data?.title?.let { title ->
                    Text(
                        stringResource(title),
                        style = theme.typography.LB
                    )
                }
                // Text(text)
                data?.text?.let { text ->
                    Text(
                        stringResource(text),
                        style = theme.typography.MR.copy(color = Theme.colors.neutral.text02)
                    )
                }
            }

            // Icon(alert)
            Box(
                Modifier.align(Alignment.Top).size(48.dp).background(
                    theme.colors.support.support03,
                    CircleShape
                ),
                contentAlignment = Alignment.Center
            ) {
                // The empty content description gives this icon no spoken label.
                Image(
                    painterResource(R.drawable.gh_bracket_ic_toast_warn),
                    contentDescription = "",
                    Modifier.size(32.dp)
                )
            }
        }

        // The buttons stack in the outer column with 16dp gaps, confirm above cancel, and each
        // appears only when its string id is set.
        if (data != null) {
            data.buttonConfirm?.let {
                // The action is wrapped here, not called, so it runs only if close invokes the
                // lambda it receives.
                ButtonSolid(it, onClick = { close { data.action?.invoke() } })
            }
            data.buttonCancel?.let {
                ButtonBorder(it, onClick = { close {} })
            }
        }
    }
}
