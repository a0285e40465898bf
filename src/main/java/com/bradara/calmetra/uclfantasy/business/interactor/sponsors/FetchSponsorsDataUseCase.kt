/*
 * Asks the sponsor repository for its sponsor and turns the repository outcome into a use-case
 * result. A failure keeps no error detail, and a success passes the sponsor through even when it
 * is null.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.sponsors

import com.bradara.calmetra.uclfantasy.business.data.repository.SponsorRepository
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew

import javax.inject.Inject

class FetchSponsorsDataUseCase @Inject constructor(
    private val sponsorRepository: SponsorRepository
) {

    suspend operator fun invoke(): UseCaseResult {
        return when (val result = sponsorRepository.getSponsor()) {
            is ResourceNew.Error -> {
                UseCaseResult.Failure
            }

            is ResourceNew.Success -> {
                UseCaseResult.Success(result.data)
            }
        }
    }

    sealed class  UseCaseResult {
        /**
         * The sponsor stays nullable because the data on a ResourceNew success is typed as
         * nullable.
         */
        data class Success(val sponsor: Sponsor?): UseCaseResult()
        data object Failure : UseCaseResult()
    }
}
