/*
 * Holds ad state shared by DorisAdHandler: the policy ad type and whether an ad plays.
 */
package com.alletec.doris.internal

import com.alletec.doris.entity.AdType

internal class DorisAdHandlerDelegate(val resumeHandler: ResumePositionHandler) {
    companion object {
        internal const val logTag = "DorisAdHandler"
    }

    var adType: AdType? = null
    var adPlaying: Boolean = false
}
