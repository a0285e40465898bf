/*
 * Draws a button label from an Action's text, using the dialog text color and the large label
 * style.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.torsano.domain.entities.Action
import com.torsano.ui.pager.clips.categorydetails.UnfollowDialog

@Composable
internal fun RowScope.ActionLabelContent(action: Action) {
    // A null action text falls back to the literal "OK".
    Text(
        text = action.text ?: "OK",
        color = UnfollowDialog.textColor,
        style = MaterialTheme.typography.labelLarge
    )
}
