package com.bradara.calmetra.uclfantasy.business.interactor

class ConstraintsAsync constructor(
    private val useCase: InitializeGameDataUseCase
) {
    /**
     * Returns apiHelper.getConstraints() unchanged, so callers invoke the instance directly.
     */
    suspend operator fun invoke() = useCase.apiHelper.getConstraints()
}
