package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The layout params of a child of the story's action layouts (FitOrOverlayConstraint, the story
 * fragment's action group): which role the child takes when the overlay and the bottom view are
 * stacked, and how the action group spreads. All start unset (false, no offset, no bias) and are
 * set from code.
 */
internal class ActionLayoutParams : ConstraintLayout.LayoutParams {
    var isOverlay: Boolean = false
    var isBottom: Boolean = false
    var keepBottom: Boolean = false
    var isFixed: Boolean = false
    var isTopAnchored: Boolean = false
    var extraOffset: Float? = null
    var fullWidth: Boolean = false
    var bias: Float? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(width: Int, height: Int) : super(width, height)
}
