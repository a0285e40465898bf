package com.bradara.calmetra.uclfantasy.business.interactor

class FixturesAsync constructor(
    private val useCase: InitializeGameDataUseCase
) {
    /**
     * Invoking the instance fetches fixtures through the shared use case's apiHelper.
     */
    suspend operator fun invoke() = useCase.apiHelper.getFixtures()
}
