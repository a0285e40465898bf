/*
 * Wraps an ad banner model as one of three list-item kinds and draws it inside a lazy list item.
 * The kind is chosen when the item is built, and invoke branches on it to draw either a full-width
 * section or a banner component with horizontal padding.
 */
package com.bradara.feature.draw.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.ads.components.AdBannerSection
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.panenka.compose.UefaTheme

sealed class AdBannerItemComposable(val adBannerModel: IAdBannerModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The when covers all three sealed subclasses, so adding a new subclass needs a new branch
        // here; ResponsiveAd and MediumRectAd currently draw the same padded component.
        when (this) {
            is FullWidthAd -> AdBannerSection(model = adBannerModel)
            is ResponsiveAd -> AdBannerComponent(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m), item = adBannerModel
            )

            is MediumRectAd -> {
                AdBannerComponent(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m), item = adBannerModel
                )
            }
        }
    }

    class FullWidthAd(adBannerModel: IAdBannerModel) : AdBannerItemComposable(adBannerModel)
    class ResponsiveAd(adBannerModel: IAdBannerModel) : AdBannerItemComposable(adBannerModel)
    class MediumRectAd(adBannerModel: IAdBannerModel) : AdBannerItemComposable(adBannerModel)
}
