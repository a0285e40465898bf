package com.torsano.ui.pager.pages

import androidx.core.view.isVisible

/** Updates the loading view visibility */
fun StorytellerVideoPageFragment.ProgressVisibilityUpdater(): suspend (Boolean) -> Unit = { visible ->
    binding!!.storytellerContentProgressBar.isVisible = visible
}
