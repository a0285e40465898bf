package com.torsano.cliprefactoring.presentation.clip.components

import com.torsano.cliprefactoring.presentation.clip.single.FollowCategoryClick
import com.torsano.cliprefactoring.presentation.clip.single.RefreshClipClick

/**
 * Invokes one of two callbacks depending on [expanded].
 *
 * @param expanded If true, [onExpand] is invoked; otherwise [onCollapse].
 * @param onExpand Callback invoked when [expanded] is true.
 * @param onCollapse Callback invoked when [expanded] is false.
 */
class ToggleCallbackRunner(
    private val expanded: Boolean,
    private val onExpand: RefreshClipClick,
    private val onCollapse: FollowCategoryClick
) : () -> Unit {
    override fun invoke() {
        // expanded is fixed at construction, so choosing the other callback needs a new runner.
        if (expanded) {
            onExpand()
        } else {
            onCollapse()
        }
    }
}
