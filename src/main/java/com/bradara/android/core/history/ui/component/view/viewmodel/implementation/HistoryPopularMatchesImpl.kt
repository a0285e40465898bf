/*
 * Holds a titled, optionally subtitled list of match view models for a popular-matches card.
 * Instances are meant to come from create, which returns no card when there is nothing to show.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import android.text.TextUtils
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel

/**
 * a ViewModel containing a list of a popular match cards in the list
 */
class HistoryPopularMatchesImpl(
    override val title:
    String,
    override val subtitle: String?,
    override val matches: ArrayList<HistoryMatchViewModel>
) : HistoryPopularMatchesViewModel {

    companion object {
        fun create(
            viewUsage: HistoryPopularMatchesViewModel.ViewUsage,
            title: String,
            subtitle: String?,
            matches: ArrayList<HistoryMatchViewModel>
        ): HistoryPopularMatchesImpl? {
            // Returns null when the list is empty or the title is empty; a title of only spaces
            // still passes. viewUsage is never read, so every usage gives the same result.
            return if (matches.isEmpty() || TextUtils.isEmpty(title)) {
                null
            } else HistoryPopularMatchesImpl(title, subtitle, matches)

        }
    }

}
