package com.torsano.ui.workarounds

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/*
* Detaches the adapter, the layout manager and the recycled views of the pager's
* inner RecyclerView so that the pager's pages can be released.
* */
fun ViewPager2.releasePager() {
    adapter = null

    children.forEach { child ->
        if (child is RecyclerView) {
            child.adapter = null
            child.layoutManager = null
            // Cleared last, so views recycled while detaching the adapter and layout manager are
            // dropped too.
            child.recycledViewPool.clear()
        }
    }
}
