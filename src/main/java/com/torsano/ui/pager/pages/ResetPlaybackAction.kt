/*
 * Asks the quiz's pager view model to finish, passing false.
 */
package com.torsano.ui.pager.pages

class ResetPlaybackAction(private val fragment: QuizPageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.quizViewModel.value.pagerViewModel.requestFinishInternal(false)
    }
}
