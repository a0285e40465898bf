/*
 * Renders a banner ad on the top scorer screen from the ad data of a UiAdViewModel. The banner
 * model combines the view model's ad unit, position, competition code and sponsor with a
 * remote-settings context value that is looked up through the fragment's repository and
 * competition id.
 */
package com.bradara.ucl.ui.topscorer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.topscorer.UiAdViewModel

@Composable
fun TopScorerAdBanner(fragment: TopScorerFragment, model: UiAdViewModel) {
    // remember has no keys, so the model and the context lookup are built once when this enters
    // the composition and are reused on every recomposition.
    val bannerModel = remember {
        AdBannerModel(
            appAdSize = AppAdSize.BANNER,
            adUnitId = model.adUnitId,
            targetingPos = model.targetingPos,
            competitionCode = model.competitionCode,
            sponsor = model.sponsor,
            trackingName = null,
            context = fragment.rsRepository.getContextValue(
                type = CoreContent.Type.TOPSCORER,
                competitionId = fragment.competitionId
            )
        )
    }
    AdBannerComponent(
        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
        item = bannerModel
    )
}
