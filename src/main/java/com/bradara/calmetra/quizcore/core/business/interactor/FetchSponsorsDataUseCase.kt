/*
 * Fetches the sponsor list for the current game and competition on the IO dispatcher, reads only
 * the first entry, decodes it with Gson into a SponsorEntity and maps it into a Sponsor localised
 * to the app language. Callers get Success with that Sponsor, or Failure when the list is empty or
 * a required field is missing.
 */
package com.bradara.calmetra.quizcore.core.business.interactor

import com.google.gson.Gson
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.QuizCalmeTraConstant
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor
import com.bradara.calmetra.quizcore.core.business.model.SponsorEntity
import com.bradara.calmetra.uclfantasy.framework.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FetchSponsorsDataUseCase @Inject constructor(private val gson: Gson) {

	suspend operator fun invoke(): UseCaseResult {
		val sponsorsData = withContext(Dispatchers.IO) {
			CalmeTra.getSponsors(CoreModule.gameId, CoreModule.competition)
		}
		// An empty sponsor list goes straight to Failure, before any parsing.
		return if (sponsorsData.length() > 0) {
			val sponsorString = sponsorsData.getJSONObject(0).toString()
			val sponsorEntity = gson.fromJson(sponsorString, SponsorEntity::class.java)
			val logo = sponsorEntity?.image
			val introText = sponsorEntity?.introText
			val introUrl = sponsorEntity?.links
			val colour = sponsorEntity?.colour
			val secondCol = sponsorEntity?.secondaryColour

			Logger.i("SPONSOR DATA:" + sponsorEntity)

			// Logo, intro text, links and colour are required, while name and code are passed on
			// without a null check.
			if (sponsorEntity != null && logo != null && introText != null && introUrl != null && colour != null) {
				// set sponsor data
				val lang = QuizCalmeTraConstant.languageCode.uppercase()
				// The language code is upper-cased, for example "en" becomes "EN", and used as the
				// key into both the translations map and the links map; a missing key yields "-".
				val message = introText["translations"]?.get(lang) ?: "-"
				val introUrlLang = introUrl[lang] ?: "-"
				// A missing secondary colour or main sponsor becomes an empty string instead of
				// causing Failure.
				val sponsorSecondColor: String = secondCol ?: ""
				val sponsorName = sponsorEntity.name
				val sponsorCode = sponsorEntity.code
				val sponsorMainSponsor = sponsorEntity.mainSponsor ?: ""
				val sponsorData = Sponsor(
					logo,
					message,
					sponsorSecondColor,
					introUrlLang,
					colour,
					sponsorName,
					sponsorMainSponsor,
					sponsorCode,
				)
				UseCaseResult.Success(sponsorData)
			} else {
				UseCaseResult.Failure
			}
		} else {
			UseCaseResult.Failure
		}
	}

	/**
	 * Success carries the mapped Sponsor, and Failure is a single object with no cause attached.
	 */
	sealed class UseCaseResult {
		data class Success(val sponsor: Sponsor) : UseCaseResult()
		object Failure : UseCaseResult()
	}
}
