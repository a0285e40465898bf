package com.bradara.feature.core.loader.picasso

import com.squareup.picasso.Callback

/**
 * Picasso callback that doesn't do anyting on success
 */
abstract class PicassoErrorCallback : Callback {

    /**
     * Final, so subclasses can only react to failures, never to success.
     */
    final override fun onSuccess() {}
}
