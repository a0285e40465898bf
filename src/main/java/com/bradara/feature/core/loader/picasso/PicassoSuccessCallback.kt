package com.bradara.feature.core.loader.picasso

import com.squareup.picasso.Callback

/**
 * Picasso callback that doesn't do anyting on error
 */
abstract class PicassoSuccessCallback : Callback {

    /**
     * Left open, so subclasses may still override it to handle failures.
     */
    override fun onError() {}
}
