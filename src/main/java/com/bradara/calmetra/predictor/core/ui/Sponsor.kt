/*
 * Renders a sponsor banner row from the view model's sponsor JSON: a localized intro label, a logo
 * image sized by screen density, and a spacer. When the logo is composed with a screen, it reports
 * a banner impression through Framework.trackBanner. Tapping the row reports again, with an extra
 * true flag, and opens the localized link externally. Label text and link both look up the
 * upper-cased current language key and fall back to the default language key. Nothing is drawn
 * when the view model holds no sponsor.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.core.library.getMultiplierRatio
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.parseColor
import com.bradara.calmetra.predictor.core.util.toStringHex
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

import org.json.JSONObject

/**
 * Logo height in dp, applied through the image modifier.
 */
private const val LOGO_HEIGHT = 36

// Requested logo widths, indexed by the screen density multiplier.
private val imageSizes = arrayOf(65, 140,166).asList()

@Composable
fun Sponsor(
    vm: MainViewModel,
    screen: Screen? = null,
    creativeSlot: String = Framework.BANNER_SLOT_HEADER,
    vararg params: Pair<TrackingParam, String>
    ) {
    val data = trackingData()
    val json = vm.sponsor

    // Returning before the Row means a missing sponsor takes up no space at all.
    if (json == null) return
    Row(
        modifier = Modifier
            .clickableThemed (
                color = Color.Gray.copy(alpha = 0.5f),
                onClick = {
                    sponsorAction(
                        data,
                        json,
                        creativeSlot,
                        screen,
                        *params
                    )
                }
            )
            .background(
                color = json.optString("colour", Color.White.toStringHex()).parseColor(),
                shape = RectangleShape
            )
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and the trailing spacer share weight 1, so they split the free width equally
        // and the logo stays centred. The label's TextAlign.End pushes its text against the logo.
        val maxWeight = Modifier.weight(1f, fill = true)
        SponsorLabel(json = json, modifier = maxWeight)
        SponsorLogo(
            sponsor = json,
            screen = screen,
            creativeSlot = creativeSlot,
            params = *params
        )
        Spacer(modifier = maxWeight)
    }
}

@Composable
fun SponsorLabel(
    json: JSONObject?,
    modifier: Modifier = Modifier,
    regular: Boolean = false
) {
    val introText = json?.optJSONObject("introText")
    val translations = introText?.optJSONObject("translations")
    val language = Framework.language.uppercase()
    val defaultLanguage = Framework.defaultLanguage.uppercase()

    // Regular style uses the theme's neutral text colour. Otherwise the text colour comes from the
    // sponsor's secondaryColour, falling back to black.
    Text(
        modifier = modifier.padding(horizontal = 8.dp),
        text = translations?.let {
            // If the current language key is missing, the default language key is used. If that is
            // missing too, optString yields an empty string, so the label renders blank rather
            // than failing.
            it.optString(language, it.optString(defaultLanguage))
        } ?: "",
        textAlign = TextAlign.End,
        style = if (regular) Theme.typography.SR.copy(color = Theme.colors.neutral.text01)
        else Theme.typography.XS2.copy(
            color = json?.optString("secondaryColour", Color.Black.toStringHex())
                ?.let { color ->
                    color.parseColor()
                } ?: Color.Black
        )
    )
}

@Composable
fun SponsorLogo(
    sponsor: JSONObject?,
    screen: Screen?,
    creativeSlot: String,
    vararg params: Pair<TrackingParam, String>,
    modifier: Modifier = Modifier
) {
    // getMultiplierRatio gives 1 to 3, or this index throws; a ratio of 2 requests a 140-wide logo.
    val imageSize = imageSizes[getMultiplierRatio() - 1]
    val data = trackingData()

    // Keyed on the sponsor object, so the impression is sent when this composable enters
    // composition and again only when a different sponsor object arrives, not on every
    // recomposition.
    LaunchedEffect(sponsor) {
        if (sponsor != null && screen != null) {
            val code = sponsor.optString("code")
            Framework.trackBanner(data, code, creativeSlot, screen = screen, params = *params)
        }
    }

    // optString returns an empty string for a missing image, which the blank check below filters
    // out. The impression effect above is already registered before this return.
    val image: String = sponsor?.optString("image") ?: return

    if (!image.isNullOrBlank()) {
        // The width query tells the image host the pixel width to serve, while the displayed
        // height stays fixed.
        RemoteImage(
            url = "$image?imwidth=$imageSize",
            modifier = modifier.height(LOGO_HEIGHT.dp),
        )
    }
}

private fun sponsorAction(
    data: TrackingData,
    json: JSONObject?,
    creativeSlot: String,
    screen: Screen?,
    vararg params: Pair<TrackingParam, String>
) {
    val language = Framework.language.uppercase()
    val defaultLanguage = Framework.defaultLanguage.uppercase()

    val link =
        json
            ?.optJSONObject("links")
            ?.let { it.optString(language, it.optString(defaultLanguage)) }

    // The tap does nothing unless the sponsor, a non-blank link for either language, and a screen
    // are all present.
    if (json != null && !link.isNullOrBlank() && screen != null) {
        val code = json.optString("code")
        // Tracking is called before the link opens, with the true flag that the impression call in
        // SponsorLogo omits.
        Framework.trackBanner(data, code, creativeSlot, true, screen, *params)
        Framework.openLinkExternal(data.context, link)
    }
}
