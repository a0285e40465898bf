package com.bradara.android.core.component.eidosliveblog.reporter

import com.bradara.android.core.component.ui.selritia.reporter.comment.LikeDislikeInfo
import com.bradara.android.core.component.ui.selritia.reporter.comment.MatchReporterCommentViewModel

import java.util.ArrayList
import java.util.Date

class ReporterCommentViewModelImpl(
    private val body: String?,
    override val header: MatchReporterHeaderViewModelImpl?,
    private val labels: List<*>?,
    private val timestamp: Date?,
    private val likeDislike: LikeDislikeInfo?,
    private val replies: ArrayList<*>?
) : MatchReporterCommentViewModel {

    override fun getText(): String? = body

    override fun getPostedAt(): Date? = timestamp

    /**
     * Attachments come from the replies list and reactions from the labels list; any of these may
     * be null and is returned as given.
     */
    override fun getAttachments(): List<*>? = replies

    override fun getReactions(): List<*>? = labels

    override fun getLikeDislikeInfo(): LikeDislikeInfo? = likeDislike

    companion object
}
