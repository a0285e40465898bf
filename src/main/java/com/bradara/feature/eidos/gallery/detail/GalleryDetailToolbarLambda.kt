/*
 * Holds one composable lambda, created with the object, that draws only BackArrowComponent.
 */
package com.bradara.feature.eidos.gallery.detail

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent

object GalleryDetailToolbarLambda {
    val instance: @Composable () -> Unit = {
        BackArrowComponent()
    }
}
