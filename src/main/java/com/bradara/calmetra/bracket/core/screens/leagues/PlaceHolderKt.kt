/*
 * Shows a centred empty or error state: a leagues icon, then a title and a message from string
 * resources, and optionally a solid button. The button appears only when onRetry is non-null, and
 * buttonRes is read only in that case.
 */
package com.bradara.calmetra.bracket.core.screens.leagues

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun PlaceHolder(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes buttonRes: Int = 0,
    onRetry: (() -> Unit)? = null
) {
    // The column fills all available space and centres the content both ways. The 44dp side
    // padding limits the width the centred texts wrap in.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 44.dp)
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(R.drawable.gh_bracket_ic_leagues),
            contentDescription = null
        )
        // The gaps grow down the column: 16dp after the icon, 8dp after the title and 32dp before
        // the button.
        Spacer(Modifier.size(16.dp))
        Text(
            text = stringResource(titleRes),
            textAlign = TextAlign.Center,
            style = Theme.typography.LB
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(messageRes),
            textAlign = TextAlign.Center,
            style = Theme.typography.MR
        )
        // Without a callback, neither the spacer nor the button is emitted, so the column ends at
        // the message. With one, the same lambda becomes the button's onClick.
        onRetry?.let {
            Spacer(Modifier.size(32.dp))
            ButtonSolid(
                textRes = buttonRes,
                onClick = it
            )
        }
    }
}
