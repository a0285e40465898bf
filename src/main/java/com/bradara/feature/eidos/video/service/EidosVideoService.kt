/*
 * Loads videos from the Eidos repository and turns them into VideoAssets for the player. A single
 * video goes through VideoByIdLoader, while a competition list is fetched in the current language
 * and then filtered against the access-rights repository. Both paths end in the private mapper,
 * which uses the environment to pick the photo url.
 */
package com.bradara.feature.eidos.video.service

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.models.VideoDetailData
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.VideoByIdLoader
import com.bradara.features.mas.model.Status
import com.bradara.features.mas.repository.MasRepository
import javax.inject.Inject

public class EidosVideoService @Inject constructor(
    private val eidosRepository: EidosRepository,
    private val masRepository: MasRepository,
    private val environment: Environment,
) {

    public suspend fun loadVideoById(id: String): VideoAsset? {
        // Returns null when the loader yields nothing or its result has no data.
        return VideoByIdLoader(eidosRepository.remoteDataSource, id).load()?.data?.toVideoAsset()
    }

    public suspend fun loadVideosWithSubtypeForCompetition(
        competitionId: String,
        subtype: String,
    ): List<VideoAsset>? {
        val language = LanguageHelper.getCurrentLanguageString().lowercase(LanguageHelper.locale)

        // Subtype is passed before competition id, the reverse of this method's parameter order.
        return eidosRepository.remoteDataSource.loadVideosWithSubtypeForCompetition(
            subtype,
            competitionId,
            language,
        )?.mapNotNull {
            // Makes one access-rights call per video, one after another.
            val accessRights = masRepository.loadAccessRightsById(it.id)
            // Missing rights or any status other than AVAILABLE drops the video.
            if (accessRights?.status == Status.AVAILABLE) {
                // Swaps in the HLS url from the access rights before mapping.
                it.copy(
                    hlsStreamUrl = accessRights.hlsStreamUrl,
                ).toVideoAsset()
            } else null
        }?.toList()
    }

    /**
     * Kicker fills the section field and headline fills the subtype field.
     */
    private fun VideoDetailData.toVideoAsset(): VideoAsset {
        return VideoAsset.Builder(id).withTitle(title)
            .withPhotoUrl(pickPhotoUrl(environment))
            .withPublicationDate(publicationDate)
            .withDescription(summary)
            .withSubtype(headline)
            .withWidth(attributes.mediaInfo?.width?.toDouble())
            .withHeight(attributes.mediaInfo?.height?.toDouble())
            .withSponsor(sponsor)
            .withProviderName(attributes.main.providerName)
            .withSection(kicker)
            .withUrl(url)
            .build()
    }
}
