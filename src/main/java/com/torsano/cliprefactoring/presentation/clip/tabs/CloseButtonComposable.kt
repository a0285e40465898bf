/*
 * Shows the close button's icon from a drawable resource, labelled with a localized accessibility
 * string.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R

@Composable
fun CloseButtonComposable() {
    // No click modifier is set here, so any tap handling must come from the caller.
    Image(
        painter = painterResource(id = R.drawable.storyteller_ic_new_chevron_left),
        contentDescription = stringResource(id = R.string.storyteller_accessibility_closeBtn),
    )
}
