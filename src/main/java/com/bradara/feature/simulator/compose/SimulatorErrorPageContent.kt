/*
 * Shows a full-screen error page with the generic error title and an icon chosen by the caller.
 * The page is centred in a Box that fills the available space.
 */
package com.bradara.feature.simulator.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData

@Composable
fun ErrorPageContent(iconResId: Int) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        PkAppError(
            modifier = Modifier.fillMaxSize(),
            data = PkAppErrorData(
                title = ComposeStringBuilder(
                    LocalContext.current.getString(R.string.something_went_wrong_error_message)
                ),
                iconResId = iconResId
            )
        )
    }
}
