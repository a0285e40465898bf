package com.bradara.feature.ticketing

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent

/**
 * Toolbar content is only the back arrow, with no title.
 */
internal val ticketingPageToolbarLambda =
    @Composable {
        BackArrowComponent()
    }
