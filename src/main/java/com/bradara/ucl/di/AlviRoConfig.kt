package com.bradara.ucl.di

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.service.ticketholder.modules.RemoteTicketsAndBenefitsDataSource
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.alviro.AlviRoLanguageService
import com.bradara.feature.alviro.AlviRoStrings
import com.bradara.feature.alviro.api.models.Benefit
import com.bradara.feature.alviro.mapBenefitRow
import com.bradara.feature.alviro.backofthepass.models.User
import com.bradara.feature.alviro.ui.models.AlviRoBackPassPreviewData
import com.bradara.feature.alviro.ui.models.AlviRoDetailBenefitData
import com.bradara.feature.alviro.ui.models.AlviRoPreviewData
import com.bradara.feature.alviro.ui.models.BackOfThePassBenefitUiModel
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel
import com.bradara.feature.core.panenka.compose.defaultColor
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.idp.auth.IdpAuth
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * What the fan pass screens read: the signed-in fan, the event companion's language service and
 * the pass data of a competition from the ticket service's answer, its benefits (preview and
 * detail) and the repository and active city that the preview updates.
 */
class AlviRoConfig @Inject constructor(
    private val languageService: ECLanguageService,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val remoteTicketsAndBenefitsDataSource: RemoteTicketsAndBenefitsDataSource,
    private val activeCityService: EventCompanionActiveCityService,
) {

    fun getRepository(): TicketsAndBenefitsRepository = ticketsAndBenefitsRepository

    fun getActiveCityService(): EventCompanionActiveCityService = activeCityService

    /** The competition that the app shows (the switcher's). */
    fun getCompetitionId(): String = UefaCoreConfiguration.getInstance().competition.competitionId.orEmpty()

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

    /**
     * The fan pass preview of [competitionId]: the user's benefits (one row a validity) split into
     * active, upcoming and expired by their dates, the extra benefits, the QR payload and the wallet
     * URL. [refresh] asks the ticket service again first (the benefits' details come with its
     * answer); otherwise the cached answer is read. Signed out, the preview is empty. No benefit can
     * be told to be a travel benefit (Benefit.Type names no value), so that list stays empty.
     */
    suspend fun getAlviRoPreviewData(
        competitionId: String,
        languageService: AlviRoLanguageService,
        refresh: Boolean,
    ): AlviRoPreviewData {
        val token = IdpAuth.getIdToken().getOrNull()
            ?: return AlviRoPreviewData(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null, null, false, true)
        if (refresh) ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(token, true)
        val now = Date()
        val rows = benefitRows(ticketsAndBenefitsRepository.getUserBenefits(competitionId, token), false, competitionId, languageService, now)
        val extraRows = benefitRows(ticketsAndBenefitsRepository.getExtraBenefits(competitionId, token), true, competitionId, languageService, now)
        val (expired, current) = rows.partition { it.validity.toDate?.before(now) == true }
        val (upcoming, active) = current.partition { it.validity.fromDate?.after(now) == true }
        return AlviRoPreviewData(
            activeBenefits = active,
            upcomingBenefits = upcoming,
            expiredBenefits = expired,
            travelBenefits = emptyList(),
            extraBenefits = extraRows,
            qrPayload = ticketsAndBenefitsRepository.getQrPayload(competitionId, token),
            saveWalletUrl = ticketsAndBenefitsRepository.getWalletUrl(competitionId, token),
            isTicketHolder = ticketsAndBenefitsRepository.isTicketHolder(competitionId, token),
            hasNoBenefits = rows.isEmpty() && extraRows.isEmpty(),
        )
    }

    /**
     * The detail of benefit [benefitId] in [competitionId]'s language: a row a validity (its place,
     * city and text; struck through once it has ended), or null while the benefit is unknown.
     */
    suspend fun getAlviRoBenefitDetailData(
        benefitId: String,
        languageService: AlviRoLanguageService,
        competitionId: String,
    ): AlviRoDetailBenefitData? {
        val benefit = remoteTicketsAndBenefitsDataSource.benefitsById[benefitId] ?: return null
        val language = languageService.toLocale(competitionId).language
        val token = IdpAuth.getIdToken().getOrNull()
        val now = Date()
        return AlviRoDetailBenefitData(
            benefitDetailTitle = benefit.title[language].orEmpty(),
            benefitInfo = benefit.validity.orEmpty().map { validity ->
                AlviRoDetailBenefitData.BenefitDetailInfo(
                    title = Benefit.locationNames(validity)?.get(language).orEmpty(),
                    subtitle = Benefit.cityNames(validity)?.get(language).orEmpty(),
                    matchTitle = validity.places?.firstOrNull()?.relevantText?.get(language).orEmpty(),
                    validFor = validity.cardinality?.toString(),
                    isStrikethrough = validity.to?.before(now) == true,
                    fromDate = validity.from,
                )
            },
            articleTag = benefit.articleTag,
            isExtraBenefit = token != null &&
                benefitId in ticketsAndBenefitsRepository.getExtraBenefits(competitionId, token),
            titleEng = benefit.title["en"].orEmpty(),
            campaignUrl = benefit.campaignUrl,
        )
    }

    /** The rows of the benefits [ids] whose details are known: one a validity, or one without. */
    private fun benefitRows(
        ids: List<String>,
        isExtraBenefit: Boolean,
        competitionId: String,
        languageService: AlviRoLanguageService,
        now: Date,
    ): List<BenefitRowUiModel> {
        val locale = languageService.toLocale(competitionId)
        return ids.mapNotNull { remoteTicketsAndBenefitsDataSource.benefitsById[it] }.flatMap { benefit ->
            benefit.validity.orEmpty().ifEmpty { listOf(null) }.map { validity ->
                val ended = validity?.to?.before(now) == true
                mapBenefitRow(
                    benefit = benefit,
                    language = locale.language,
                    iconUrl = if (ended) benefit.inactiveIcon ?: benefit.icon else benefit.icon,
                    createValidityModel = { validityModel(validity, competitionId, languageService, locale, now) },
                    isExtraBenefit = isExtraBenefit,
                    validity = validity,
                )
            }
        }
    }

    /** "Expired", "Available <from>" before it starts, "Valid until <to>", else "Available". */
    private fun validityModel(
        validity: Benefit.Validity?,
        competitionId: String,
        languageService: AlviRoLanguageService,
        locale: Locale,
        now: Date,
    ): BenefitRowUiModel.ValidityUiModel {
        fun text(key: AlviRoStrings) = languageService.translate(competitionId, key)
        fun day(date: Date): String {
            val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
            val tomorrow = Calendar.getInstance().apply { time = now; add(Calendar.DAY_OF_YEAR, 1) }.time
            return when (dayFormat.format(date)) {
                dayFormat.format(now) -> text(AlviRoStrings.TODAY)
                dayFormat.format(tomorrow) -> text(AlviRoStrings.TOMORROW)
                else -> DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date)
            }
        }
        val from = validity?.from
        val to = validity?.to
        val validityText = when {
            to != null && to.before(now) -> text(AlviRoStrings.ALVIRO_EXPIRED)
            from != null && from.after(now) -> "${text(AlviRoStrings.ALVIRO_AVAILABLE)} ${day(from)}"
            to != null -> "${text(AlviRoStrings.ALVIRO_VALID_UNTIL)} ${day(to)}"
            else -> text(AlviRoStrings.ALVIRO_AVAILABLE)
        }
        return BenefitRowUiModel.ValidityUiModel(validityText, defaultColor, from, to)
    }
}
