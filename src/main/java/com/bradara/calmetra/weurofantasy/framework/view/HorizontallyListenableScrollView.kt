package com.bradara.calmetra.weurofantasy.framework.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that reports each scroll change to one listener, so that
 * HorizontalScrollSynchronizer can keep several rows at the same offset.
 */
class HorizontallyListenableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    interface ScrollListener {
        fun onScrollChanged(view: View, left: Int, top: Int, oldLeft: Int, oldTop: Int)
    }

    private var scrollListener: ScrollListener? = null

    fun setOnScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
