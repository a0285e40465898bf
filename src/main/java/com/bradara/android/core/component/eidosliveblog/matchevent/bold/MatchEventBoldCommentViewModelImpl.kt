package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import com.bradara.android.core.component.ui.selritia.matchevent.bold.MatchEventBoldCommentViewModel
import java.util.Date

/**
 * Passes the constructor values straight through. A null timestamp is returned as null.
 */
class MatchEventBoldCommentViewModelImpl(
    private val text: String,
    private val highlighted: Boolean,
    private val timestamp: Date?
) : MatchEventBoldCommentViewModel {

    override fun getText(): String {
        return text
    }

    override fun getTimestamp(): Date? {
        return timestamp
    }

    override fun isHighlighted(): Boolean {
        return highlighted
    }
}
