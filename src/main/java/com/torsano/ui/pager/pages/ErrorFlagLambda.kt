/*
 * Image-load error callback that sets the quiz view model's loadingFlag to false and ignores the
 * ErrorResult.
 */
package com.torsano.ui.pager.pages

import coil.request.ErrorResult

internal class ErrorFlagLambda(private val fragment: QuizPageFragment) : (ErrorResult) -> Unit {
    override fun invoke(it: ErrorResult) {
        fragment.quizViewModel.value.loadingFlag.value = false
    }
}
