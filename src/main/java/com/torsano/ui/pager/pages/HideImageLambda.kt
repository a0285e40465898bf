/*
 * Coil error callback that sets the playcard image to GONE; the fragment's binding must be
 * non-null when it fires.
 */
package com.torsano.ui.pager.pages

import android.view.View
import coil.request.ErrorResult

internal class HideImageLambda(private val viewModel: StorytellerVideoPageFragment) : (ErrorResult) -> Unit {
    override fun invoke(it: ErrorResult) {
        viewModel.binding!!.storytellerVideoPagePlaycardImage.visibility = View.GONE
    }
}
