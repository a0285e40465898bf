/*
 * Shows a full-screen error page on the elevation01 background, with a centred "no data available"
 * message using the caller's icon and a regular toolbar laid over it. The Box stacks its children,
 * so the toolbar, declared last, is drawn above the error content. The back button is wired to
 * onBackPressed and every other toolbar action is ignored.
 */
package com.bradara.feature.common.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ErrorWithBackButton(iconResId: Int, onBackPressed: () -> Unit) {
    Box(
        Modifier
            .fillMaxSize()
            .background(
                color = UefaTheme.colors.elevation.elevation01,
                shape = RectangleShape
            )
    ) {
        // Only this child gets align(Center); the toolbar keeps the Box's default top-start
        // placement.
        PkAppError(
            modifier = Modifier.align(Alignment.Center),
            data = PkAppErrorData(
                title = ComposeStringBuilder(R.string.core_lib_no_data_available),
                iconResId = iconResId
            )
        )
        // Comes after PkAppError so it sits on top of it; only a BACK action calls onBackPressed.
        GlobalToolbar(
            type = ToolbarType.REGULAR_TOOLBAR,
            onActionTap = { action ->
                if (action.actionType == ToolbarActionType.BACK) onBackPressed()
            }
        )
    }
}
