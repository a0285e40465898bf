/*
 * Declares how an ImageView gets a placeholder or is cleared, with a do-nothing Stub
 * implementation.
 */
package com.bradara.feature.core.loader

import android.widget.ImageView

interface ImageLoader {

    fun showPlaceholder(view: ImageView)

    fun clear(view: ImageView)

    class Stub : ImageLoader {

        override fun showPlaceholder(view: ImageView) {}

        override fun clear(view: ImageView) {}
    }
}
