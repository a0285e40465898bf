/*
 * Shows a full-size box with one centred white error message, chosen from the optional status
 * code.
 */
package com.bradara.android.core.component.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ErrorStatusComponent(code: Int? = null) {
    val errorMessage : String
    // Only 504 selects the no-network text. A null code, or any other code, shows the generic
    // error.
    if (code == 504) {
        errorMessage = stringResource(id = R.string.no_network_connection)
    } else {
        errorMessage = stringResource(id = R.string.something_went_wrong_error_message)
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The child's align modifier overrides the box's TopStart alignment, so the text sits in
        // the centre.
        Text(
            text = errorMessage,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = UefaTheme.typography.s_130_SystemSemi,
        )
    }
}
