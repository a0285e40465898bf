/*
 * Builds an image-error callback that hides the background image and records the background as
 * unloaded.
 */
package com.torsano.ui.pager.pages

import androidx.core.view.isVisible
import coil.request.ErrorResult

fun ListenFeedCollector.OnImageLoadError(): (ErrorResult) -> Unit = {
    binding!!.storytellerEngagementBackgroundImage.isVisible = false
    viewModel.isBackgroundLoaded.value = false
}
