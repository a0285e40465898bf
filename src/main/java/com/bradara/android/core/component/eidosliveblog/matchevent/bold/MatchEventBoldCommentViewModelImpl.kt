/*
 * Holds a bold live-blog comment's text, timestamp and highlight flag as values fixed at
 * construction.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import com.bradara.android.core.component.ui.selritia.matchevent.bold.MatchEventBoldCommentViewModel
import java.util.Date

class MatchEventBoldCommentViewModelImpl(
    override val text: String,
    private val highlighted: Boolean,
    override val timestamp: Date?
) : MatchEventBoldCommentViewModel {

    override val isHighlighted: Boolean
        get() = highlighted
}
