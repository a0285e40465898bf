/*
 * Fills the available space with a centred empty or error state: the leagues icon, a title, a
 * message and an optional button. Callers pass string resource ids, and this composable resolves
 * them. Whether the button appears depends only on whether onButtonClick is given.
 */
package com.bradara.calmetra.predictor.core.screens.leagues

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
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun PlaceHolder(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes buttonRes: Int = 0,
    onButtonClick: (() -> Unit)? = null,
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 44.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null content description marks the icon as decorative. The title text carries the
        // meaning.
        Icon(
            painterResource(R.drawable.gh_predictor_ic_leagues),
            null,
        )
        // Spacers of 16, 8 and 32 separate the icon, title, message and button.
        Spacer(Modifier.size(16.dp))
        Text(
            stringResource(titleRes),
            style = Theme.typography.LB,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(8.dp))
        Text(
            stringResource(messageRes),
            style = Theme.typography.MR,
            textAlign = TextAlign.Center,
        )
        // buttonRes is not checked here, so a caller that passes onButtonClick must also pass a
        // real string id.
        onButtonClick?.let {
            Spacer(Modifier.size(32.dp))
            ButtonSolid(buttonRes, onClick = it)
        }
    }
}
