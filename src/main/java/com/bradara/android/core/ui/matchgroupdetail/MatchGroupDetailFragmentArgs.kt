package com.bradara.android.core.ui.matchgroupdetail

import com.bradara.android.core.util.ParcelizeArgBundler

/**
 * Reads back what the tab builders write: the match group's args (under "args", through the
 * Parcelize bundler) and the screen title's string resource (under "screenTitleResId").
 */
object MatchGroupDetailFragmentArgs {

    @JvmStatic
    fun inject(fragment: MatchGroupDetailFragment) {
        val arguments = fragment.arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        fragment.args = ParcelizeArgBundler().get("args", arguments)
            ?: throw IllegalStateException("required argument args is not set")
        if (!arguments.containsKey("screenTitleResId")) {
            throw IllegalStateException("required argument screenTitleResId is not set")
        }
        fragment.screenTitleResId = arguments.getInt("screenTitleResId")
    }
}
