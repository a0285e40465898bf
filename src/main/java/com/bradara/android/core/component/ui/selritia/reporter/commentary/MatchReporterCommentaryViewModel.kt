package com.bradara.android.core.component.ui.selritia.reporter.commentary

/**
 * One text paragraph of a reporter's comment, shown among the comment's attachments. The text is
 * HTML markup.
 */
interface MatchReporterCommentaryViewModel {
    val text: String
}
