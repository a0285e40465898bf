package com.bradara.android.core.component.ui.selritia.reporter.comment

import com.bradara.android.core.component.ui.selritia.reporter.header.MatchReporterHeaderViewModel
import java.util.Date

interface MatchReporterCommentViewModel {
    val postedAt: Date
    /**
     * Null when the comment's author is not among the live blog's reporters or ambassadors.
     */
    val header: MatchReporterHeaderViewModel?
    val text: String
    /**
     * May be null; createIfWithinWindow returns null outside its window.
     */
    val likeDislikeInfo: LikeDislikeInfo?
    val attachments: List<*>
    val reactions: List<*>
}
