package com.bradara.calmetra.uclfantasy.business.interactor

/**
 * Fetches translations from api.
 */
internal suspend fun InitializeGameDataUseCase.fetchTranslations(): Map<String, String> {
    // Errors from this call are not caught here and reach the caller.
    return apiHelper.getTranslations()
}
