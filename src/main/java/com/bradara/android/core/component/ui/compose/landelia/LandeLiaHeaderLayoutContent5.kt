package com.bradara.android.core.component.ui.compose.landelia

import androidx.compose.runtime.Composer

class LandeLiaHeaderLayoutContent5 protected constructor() : (Composer, Int) -> Unit {
    /**
     * Only the low two bits of changed are checked to decide whether to skip.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Content is only skipped when nothing changed and the composer allows skipping
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
