/*
 * Supplies the retry button's label on the error sheet: localized text in the shared button font
 * size, medium weight.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.bradara.euro2016.R

val ErrorButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.storyteller_bottom_sheet_error_btn_text),
        fontSize = ErrorSheetUi.buttonFontSize,
        fontWeight = FontWeight.Medium
    )
}
