package com.bradara.calmetra.uclfantasy.business.interactor

class CompositionsAsync constructor(
    private val useCase: InitializeGameDataUseCase
) {

    /**
     * Forwards straight to apiHelper.getCompositions; the result is returned unchanged.
     */
    suspend operator fun invoke() = useCase.apiHelper.getCompositions()
}
