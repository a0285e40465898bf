/*
 * Suspending action that calls syncUserActivity on Storyteller's saveUserActivityStatusUseCase.
 */
package com.torsano

internal class SaveUserActivityStatusCoroutine {
    suspend operator fun invoke() {
        Storyteller.saveUserActivityStatusUseCase.get().syncUserActivity()
    }
}
