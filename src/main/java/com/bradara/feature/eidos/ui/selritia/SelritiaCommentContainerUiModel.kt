package com.bradara.feature.eidos.ui.selritia

import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentData

/**
 * Commentary post. Unlike SelritiaArticleUiModel, its id must be non-null.
 */
data class SelritiaCommentContainerUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val commentaryData: CommentContainerComponentData
) : SelritiaPostUiModel(
    id = id,
    sponsorCode = sponsorCode
)
