/*
 * Provides a module-internal composable lambda whose only content is a BackArrowComponent.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent

internal val appBarLambda: @Composable () -> Unit = {
    BackArrowComponent()
}
