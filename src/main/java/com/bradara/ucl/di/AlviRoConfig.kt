package com.bradara.ucl.di

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.service.ticketholder.modules.RemoteTicketsAndBenefitsDataSource
import com.bradara.feature.alviro.AlviRoLanguageService
import com.bradara.feature.alviro.backofthepass.models.User
import com.bradara.feature.alviro.ui.models.AlviRoBackPassPreviewData
import com.bradara.feature.alviro.ui.models.BackOfThePassBenefitUiModel
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.idp.auth.IdpAuth
import com.bradara.ucl.helper.idp.IdpHelper
import javax.inject.Inject

/**
 * What the fan pass screens read: the signed-in fan, the event companion's language service and
 * the pass data of a competition from the ticket service's answer.
 */
class AlviRoConfig @Inject constructor(
    private val languageService: ECLanguageService,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val remoteTicketsAndBenefitsDataSource: RemoteTicketsAndBenefitsDataSource,
) {

    fun getAlviRoLanguageService(): AlviRoLanguageService = languageService

    /** Null while no fan (or no given name) is known. */
    fun getUser(): User? = IdpHelper.getFanGivenName()?.let { User(it) }

    /**
     * The back of the pass of competition [alviRoId]: the user's benefits, in the competition's
     * language, and the pass's QR payload. Signed out, the pass is empty.
     */
    suspend fun getAlviRoBackPassData(
        alviRoId: String,
        languageService: AlviRoLanguageService,
    ): AlviRoBackPassPreviewData {
        val token = IdpAuth.getIdToken().getOrNull() ?: return AlviRoBackPassPreviewData(emptyList(), null)
        val language = languageService.toLocale(alviRoId).language
        val benefits = ticketsAndBenefitsRepository.getUserBenefits(alviRoId, token)
            .mapNotNull { remoteTicketsAndBenefitsDataSource.benefitsById[it] }
        return AlviRoBackPassPreviewData(
            backOfPassBenefitsList = benefits.map { benefit ->
                BackOfThePassBenefitUiModel(
                    title = benefit.title[language],
                    description = benefit.backOfThePass?.get(language),
                    backOfThePassValidities = benefit.validity.orEmpty().map {
                        BackOfThePassBenefitUiModel.BackOfThePassValidities(
                            backOfThePassDescription = it.backOfThePass?.get(language),
                            noOfPeople = it.cardinality?.toString(),
                        )
                    },
                )
            },
            qrPayload = ticketsAndBenefitsRepository.getQrPayload(alviRoId, token),
        )
    }
}
