/*
 * Runs the poll view model's selection animation, but only when a true showResults value is
 * collected.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.pager.pages.pollui.PollViewModel

class AutoAdvanceCollector(private val pollViewModel: PollViewModel) {
    suspend operator fun invoke(showResults: Boolean) {
        if (showResults) {
            pollViewModel.animateSelection()
        }
    }
}
