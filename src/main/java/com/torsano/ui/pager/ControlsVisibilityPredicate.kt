/*
 * Shows controls whenever the layout is vertical and the layout config enables controls; otherwise
 * returns the given visibility flag unchanged.
 */
package com.torsano.ui.pager

class ControlsVisibilityPredicate(private val fragment: StoryFragment) : (Boolean, Boolean) -> Boolean {
    override fun invoke(isVertical: Boolean, controlsVisible: Boolean): Boolean {
        if (isVertical && fragment.getLayoutConfig().controls.enabled) {
            return true
        }
        return controlsVisible
    }
}
