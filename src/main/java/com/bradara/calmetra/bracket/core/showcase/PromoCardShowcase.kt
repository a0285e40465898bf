package com.bradara.calmetra.bracket.core.showcase

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.bradara.calmetra.bracket.core.LocalProviders
import com.bradara.calmetra.bracket.core.model.Image
import com.bradara.calmetra.bracket.core.model.PromoCard
import com.bradara.calmetra.bracket.core.model.PromoCardExtraParam
import com.bradara.calmetra.bracket.core.model.PromoCardOpenUrlType
import com.bradara.calmetra.bracket.core.ui.Promo
import com.bradara.calmetra.ui.shared.showcase.ShowcaseGroup
import com.bradara.calmetra.ui.shared.showcase.ShowcaseItem
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

/**
 * The icon and content image are built from extension-less URLs via toImage, which adds the
 * density variants. The two background fields are already full png URLs and are passed unchanged.
 * The extraParams flags are strings, not booleans.
 */
private val mockPromoCard = PromoCard(
    id = 1,
    gameId = 1,
    backgroundColor = "#0232FC",
    background = "https://preview-assets.example/en/uclbracket/static-assets/tenants/seasons/cards/1/backgrounds/20260206090638/background.png",
    background1 = "https://preview-assets.example/en/uclbracket/static-assets/tenants/seasons/cards/1/backgrounds/20260206115617/background_mobile.png",
    icon = "https://preview-assets.example/en/uclbracket/static-assets/tenants/seasons/cards/1/icons/20260203124137/icon".toImage(),
    text = null,
    textGeneral = null,
    buttonText = "Find out more",
    url = "https://campaign-site.example/league/campaign/final-tickets/?webview=true",
    contentImage = "https://preview-assets.example/en/uclbracket/static-assets/tenants/seasons/cards/1/content/en/20260212070336/content_image".toImage(),
    contentImage1 = null,
    extraParams = PromoCardExtraParam(
        isActive = "false",
        startTime = null,
        endTime = null,
        terms = null,
        openUrlOrien = "true",
        openUrlDetent = "true",
        openUrlType = PromoCardOpenUrlType.BOTTOM_SHEET,
    ),
)

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Composable
fun PromoCardShowcase(config: ThemeConfig) {
    LocalProviders(config, null, false) {
        ShowcaseGroup("Promo card") {
            getMockPromoCardData()
                .forEach { (label, card) ->
                    ShowcaseItem(title = label) {
                        // activatedItem is fixed at 1, the same value as the mock card's id.
                        Promo(
                            promo = card,
                            activatedItem = 1,
                            isShownInShowcase = true,
                        )
                    }
                }
        }
    }
}

/**
 * A single entry with a null label, so the showcase item gets no title.
 */
private fun getMockPromoCardData() =
    listOf(
        null to mockPromoCard,
    )

// Builds the 1x, 2x and 3x variants from a full asset URL without extension.
private fun String.toImage(): Image =
    Image(
        base = "$this.png",
        at2x = "$this@2x.png",
        at3x = "$this@3x.png",
    )
