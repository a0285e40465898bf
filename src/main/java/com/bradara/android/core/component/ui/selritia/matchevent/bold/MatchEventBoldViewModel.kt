/*
 * Describes what one bold match event can show: time and timestamp, highlight and visibility
 * flags, likes, player details for each side, an info event, images and a comment.
 */
package com.bradara.android.core.component.ui.selritia.matchevent.bold

import com.bradara.android.core.component.eidosliveblog.matchevent.bold.MatchEventBoldCommentViewModelImpl
import com.bradara.android.core.component.eidosliveblog.matchevent.playerdetails.MatchEventPlayerDetailsViewModelImpl
import com.bradara.android.core.component.ui.selritia.reporter.comment.LikeDislikeInfo
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.eidos.ui.components.selritia.infoevent.InfoEventData
import com.bradara.feature.eidos.ui.components.selritia.time.TimeComponentData
import java.util.Date

/**
 * Every member is abstract; image data alone comes from a call taking the Environment, so the
 * result may differ between environments.
 */
interface MatchEventBoldViewModel {
    /**
     * Time and timestamp are separately nullable, so callers must handle an event with either,
     * both or neither.
     */
    val time: TimeComponentData?
    val timestamp: Date?
    val isHighlighted: Boolean
    /**
     * Null outside the live blog's like window.
     */
    val likeDislikeInfo: LikeDislikeInfo?
    val homePlayerDetails: MatchEventPlayerDetailsViewModelImpl?
    val awayPlayerDetails: MatchEventPlayerDetailsViewModelImpl?
    val infoEvent: InfoEventData?
    fun getImageData(environment: Environment): BaseMatchImageData?
    val isVisible: Boolean
    /**
     * Null when the event has no comment.
     */
    val commentViewModel: MatchEventBoldCommentViewModelImpl?
}
