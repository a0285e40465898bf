/*
 * Coil success callback that sets the quiz view model's loadingFlag to true and ignores the
 * SuccessResult.
 */
package com.torsano.ui.pager.pages

import coil.request.SuccessResult

internal class LoadedFlagLambda(private val fragment: QuizPageFragment) : (SuccessResult) -> Unit {
    override fun invoke(it: SuccessResult) {
        fragment.quizViewModel.value.loadingFlag.value = true
    }
}
