/*
 * Keeps one shared composable lambda that draws the toolbar back arrow.
 */
package com.bradara.feature.permissions.temp

import androidx.compose.runtime.Composable

import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent

internal val toolbarLambda: @Composable () -> Unit = {
    BackArrowComponent()
}
