/*
 * Adds a shadow view at the top edge of a scrolling view inside a ConstraintLayout and fades it in
 * over the first 50 pixels of scroll. The three overloads differ only in how they get the scroll
 * offset: RecyclerView reports deltas that are summed, while NestedScrollView and ScrollView
 * report the absolute offset. convert maps that offset to an alpha.
 */
@file:JvmName("ToolbarShadowKt")

package com.bradara.calmetra.uclfantasy.framework.helper.views

import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx

const val TAG = "Fantasy"

/**
 * Each call adds a new shadow view and a new scroll listener, so calling it twice for one
 * RecyclerView stacks two shadows.
 */
fun addToolbarShadow(root: ConstraintLayout, scrollView: RecyclerView) {
    val shadowView = View(root.context).apply {
        id = View.generateViewId()
        setBackgroundResource(R.drawable.uclfantasy_toolbar_shadow)
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getPx(20))
        alpha = 0F
    }

    // Running total of dy kept by the listener, because RecyclerView reports only the change per
    // event; since it starts at 0, the total is right only if the list is at its top when this is
    // called.
    var scrollY = 0

    scrollView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollY += dy
            var alpha = 1F
            // Example: scrollY 25 gives alpha 0.5, and anything above 50 leaves alpha at 1.
            if (scrollY <= 50) {
                alpha = convert(
                    key = scrollY.toFloat(),
                    original = 0f to 50f,
                    target = 0f to 1f
                )
            }
            shadowView.alpha = alpha
            Logger.i(
                " onScrolled: $scrollY"
            )
        }
    })

    // The view is added before the ConstraintSet clones root, so the clone contains it and connect
    // can act on its generated id.
    root.addView(shadowView)

    ConstraintSet().apply {
        clone(root)
        connect(shadowView.id, ConstraintSet.TOP, scrollView.id, ConstraintSet.TOP)
        applyTo(root)
    }
}

/**
 * Multiplies key's offset from original.first by the ratio of the target span to the original
 * span; key 25 with 0..50 to 0..1 gives step 0.02 and 0.5. Equal original bounds make the float
 * division infinite or NaN.
 */
fun convert(key: Float, original: Pair<Float, Float>, target: Pair<Float, Float>): Float {
    val step = (target.second - target.first) / (original.second - original.first)
    return (key - original.first) * step
}

fun addToolbarShadow(root: ConstraintLayout, scrollView: NestedScrollView) {
    val shadowView = View(root.context).apply {
        id = View.generateViewId()
        setBackgroundResource(R.drawable.uclfantasy_toolbar_shadow)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, getPx(20)
        )
        alpha = 0F
    }

    // scrollY here is the absolute offset, so no running total is needed, unlike the RecyclerView
    // overload.
    scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
        var alpha = 1F
        if (scrollY <= 50) {
            alpha = convert(
                key = scrollY.toFloat(),
                original = 0f to 50f,
                target = 0f to 1f
            )
        }
        shadowView.alpha = alpha
    }

    root.addView(shadowView)

    ConstraintSet().apply {
        clone(root)
        connect(shadowView.id, ConstraintSet.TOP, scrollView.id, ConstraintSet.TOP)
        applyTo(root)
    }
}

fun addToolbarShadow(root: ConstraintLayout, scrollView: ScrollView) {
    val shadowView = View(root.context).apply {
        id = View.generateViewId()
        setBackgroundResource(R.drawable.uclfantasy_toolbar_shadow)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, getPx(20)
        )
        alpha = 0F
    }

    scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
        var alpha = 1F
        if (scrollY <= 50) {
            alpha = convert(
                key = scrollY.toFloat(), original = 0f to 50f, target = 0f to 1f
            )
        }
        shadowView.alpha = alpha
    }

    root.addView(shadowView)

    ConstraintSet().apply {
        clone(root)
        connect(shadowView.id, ConstraintSet.TOP, scrollView.id, ConstraintSet.TOP)
        applyTo(root)
    }
}
