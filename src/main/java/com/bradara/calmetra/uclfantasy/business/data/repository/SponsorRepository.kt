/*
 * Fetches sponsor data as a JSON array, turns its first element into a Sponsor localized to the
 * current language code, stores it in preferences and returns it as ResourceNew. getSponsor only
 * delegates, so every call runs the whole fetch path again.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.SponsorEntity
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SponsorRepository @Inject constructor(
    private val dataSerializer: DataSerializer,
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {

    private suspend fun getSponsorFromNetwork(): ResourceNew<Sponsor> {
        // The call runs on the IO dispatcher, and its result is treated as a JSON array.
        val sponsors = withContext(Dispatchers.IO) { FantasyCalmeTra.getSponsors(1) }
        // An empty array gives Error with a bare Throwable, so callers get no message.
        if (sponsors.length() <= 0) return ResourceNew.Error(Throwable())
        Logger.i("SPONSOR:", sponsors.toString())
        // Only element 0 is deserialized; any later entries are ignored.
        val sponsoEntity = dataSerializer.fromJson(sponsors.getJSONObject(0).toString(), SponsorEntity::class.java)

        val logo = sponsoEntity.image
        val introText = sponsoEntity.introText
        val links = sponsoEntity.links
        val colour = sponsoEntity.colour

        // If any of these four is missing, the result is Error and nothing is saved to
        // preferences.
        if (logo == null || introText == null || links == null || colour == null) {
            return ResourceNew.Error(Throwable())
        }
        // The key is the uppercased language code, so "en" looks up "EN"; a missing translation or
        // link becomes "-".
        val introTextTranscript =
            introText["translations"]?.get(FantasyCalmeTraConstant.languageCode.uppercase()) ?: "-"
        val link = links[FantasyCalmeTraConstant.languageCode.uppercase()] ?: "-"

        // Secondary colour, name and code are copied as they are; the pitch image is null when
        // store.config is null.
        val sponsorEntity: Sponsor = Sponsor(
            imageUrl = logo,
            introText = introTextTranscript,
            hyperLink = link,
            backgroundColor = colour,
            secondaryColor = sponsoEntity.secondaryColour,
            name = sponsoEntity.name,
            pitchImageUrl = store.config?.pitchSponsorImageUrl,
            sponsorCode = sponsoEntity.code
        )

        // Only the success path stores the sponsor.
        preferenceManager.setSponsor(sponsorEntity)

        return ResourceNew.Success(sponsorEntity)
    }

    suspend fun getSponsor(): ResourceNew<Sponsor> = getSponsorFromNetwork()
}
