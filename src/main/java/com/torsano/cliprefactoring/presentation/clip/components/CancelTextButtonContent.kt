/*
 * Draws the localized cancel label for a text button, with the same dialog text color and large
 * label style as ActionLabelContent, so the two buttons match.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.torsano.ui.pager.clips.categorydetails.UnfollowDialog
import com.bradara.euro2016.R

@Composable
internal fun RowScope.CancelTextButtonContent() {
    Text(
        text = stringResource(id = R.string.storyteller_action_cancel),
        color = UnfollowDialog.textColor,
        style = MaterialTheme.typography.labelLarge
    )
}
