package com.bradara.android.core.component.eidosliveblog.reporter

import com.bradara.android.core.component.ui.selritia.reporter.comment.LikeDislikeInfo
import com.bradara.android.core.component.ui.selritia.reporter.comment.MatchReporterCommentViewModel
import com.bradara.android.core.component.ui.selritia.reporter.commentary.MatchReporterCommentaryViewModel
import com.bradara.android.core.component.ui.selritia.reporter.header.MatchReporterHeaderViewModel

import java.util.Date

/**
 * A reporter's live blog comment: its title as text, the reporter's header (null when the author is
 * unknown), its spectator tags as reactions and its paragraphs, images and cards, in order, as
 * attachments.
 */
class ReporterCommentViewModelImpl(
    private val commentaryText: String?,
    private val reporterHeaderViewModel: MatchReporterHeaderViewModel?,
    private val spectatorTags: List<*>?,
    val videoId: String?,
    override val likeDislikeInfo: LikeDislikeInfo?,
    private val itemsViewModels: List<Any>,
    override val postedAt: Date
) : MatchReporterCommentViewModel {

    override val header: MatchReporterHeaderViewModel?
        get() = reporterHeaderViewModel

    override val text: String
        get() = commentaryText.orEmpty()

    override val attachments: List<*>
        get() = itemsViewModels

    override val reactions: List<*>
        get() = spectatorTags.orEmpty()

    companion object {
        /**
         * A text paragraph of the comment, as one of its attachments.
         */
        fun buildMatchReporterCommentaryViewModel(paragraph: String): MatchReporterCommentaryViewModel =
            object : MatchReporterCommentaryViewModel {
                override val text: String = paragraph
            }
    }
}
