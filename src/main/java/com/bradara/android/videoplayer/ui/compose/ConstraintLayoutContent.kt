/*
 * Content lambda that skips to its group end when changed masked with 3 equals 2 and the composer
 * is skipping; otherwise it throws.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.Composer

internal class ConstraintLayoutContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
