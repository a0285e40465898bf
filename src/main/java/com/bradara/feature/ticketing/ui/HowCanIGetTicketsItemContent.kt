/*
 * Writes a lazy-list item content function directly against the Composer. It packs whether the
 * item scope and index changed into a bitmask, then asks the composer whether the item body must
 * run or whether it can skip to the group's end.
 */
package com.bradara.feature.ticketing.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
class HowCanIGetTicketsItemContent : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var i: Int
        // The scope's change bits sit in 0x6 and the index's in 0x30; each is worked out here only
        // when the caller left those bits unset.
        if ((changed and 6) == 0) {
            i = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            i = changed
        }
        if ((changed and 0x30) == 0) {
            i = i or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((i and 0x93) != 146, i and 1)) {
            // Always fails with a NullPointerException.
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
