/*
 * Adapts the view model's videos opener to a two-argument function, passing a tracking string and
 * optional publication date and returning whatever it returns.
 */
package com.bradara.ucl.ui.highlights

import java.util.Date

class HighlightsLambda(
    private val viewModel: HighlightsLoginViewModel
) : Function2<String, Date?, Any?> {

    override fun invoke(
        tracking: String,
        publicationDate: Date?
    ): Any? {
        return viewModel.videosOpener.open(
            tracking,
            publicationDate
        )
    }
}
