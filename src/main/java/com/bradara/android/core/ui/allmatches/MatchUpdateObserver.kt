package com.bradara.android.core.ui.allmatches

import com.bradara.android.core.helper.MatchWrapper

/**
 * A view showing one match, told when the polled match changes.
 */
interface MatchUpdateObserver {
    fun onMatchUpdated(wrapper: MatchWrapper?)
}
