package com.bradara.android.core.ui.component

/**
 * A view holder that shows Compose content; the adapter tells it when it is recycled so that it can
 * dispose that content.
 */
interface ComposeViewHolder {
    fun onRecycled()
}
