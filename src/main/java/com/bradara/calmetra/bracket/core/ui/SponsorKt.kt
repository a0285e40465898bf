/*
 * Draws a sponsor banner from the JSON object held by the view model: a tappable row with a
 * localized text label and a remote logo, on a background colour read from that JSON. Sponsor
 * builds the row and sends taps to sponsorAction, which reports the banner through
 * Framework.trackBanner and then opens the localized link externally. SponsorLogo reports the
 * banner from a LaunchedEffect keyed on the sponsor. Label and link lookups both use the current
 * language, uppercased, as the JSON key, and fall back to the default language.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign

import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.util.TrackingParam
import com.bradara.calmetra.bracket.core.util.parseColor
import com.bradara.calmetra.bracket.core.util.toStringHex
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.core.library.getMultiplierRatio
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

import org.json.JSONObject

private const val LOGO_HEIGHT = 36
/**
 * Logo widths requested from the server, indexed by getMultiplierRatio() - 1, so the ratio must be
 * 1 to 3; a ratio of 2 asks for a width of 140.
 */
private val imageSizes = listOf(65, 140, 166)

@Composable
fun Sponsor(
    vm: MainViewModel,
    screen: Screen? = null,
    creativeSlot: String = Framework.BANNER_SLOT_HEADER,
    vararg params: Pair<TrackingParam, String>
) {
    val trackingData = trackingData()
    // A null sponsor composes nothing at all, so no impression is tracked either.
    val sponsor = vm.sponsor
    if (sponsor != null) {
        // A missing "colour" key falls back to the hex string of transparent, which is then parsed
        // back into a colour.
        val modifier = Modifier
            .clickableThemed(color = Color.White.copy(alpha = 0.5f), onClick = {
                sponsorAction(trackingData, sponsor, creativeSlot, screen, *params)
            })
            .background(
                sponsor.optString("colour", Color.Transparent.toStringHex()).parseColor(),
                RectangleShape
            )
            .padding(vertical = 6.dp)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label and trailing spacer take equal weight, so the logo sits between two equal
            // halves and the end-aligned label hugs it from the left.
            SponsorLabel(sponsor, Modifier.weight(1f, true))
            SponsorLogo(sponsor, screen, creativeSlot, *params)
            Spacer(Modifier.weight(1f, true))
        }
    }
}

@Composable
fun SponsorLabel(
    sponsor: JSONObject?,
    modifier: Modifier = Modifier,
    hasSponsorPrefix: Boolean = false
) {
    // Null when the sponsor or either nested object is absent, which leaves the label empty.
    val content = sponsor?.optJSONObject("introText")?.optJSONObject("translations")
    val language = Framework.language.uppercase()
    val defaultLanguage = Framework.defaultLanguage.uppercase()
    val textStyle =
        when {
            // The prefix style uses a theme text colour; otherwise the colour comes from
            // "secondaryColour", defaulting to unspecified so the style's own colour applies.
            hasSponsorPrefix ->
                Theme.typography.SR.copy(
                    color = Theme.colors.neutral.text02
                )

            else ->
                Theme.typography.XS2.copy(
                    color =
                    {
                        sponsor?.optString("secondaryColour", Color.Unspecified.toStringHex())?.parseColor()
                            ?: Color.Unspecified
                    }.invoke()
                )
        }

    // With language "de", key "DE" is read first, then the default-language key; if both are
    // missing, optString yields an empty string.
    val text = content?.optString(language, content.optString(defaultLanguage)) ?: ""
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 8.dp),
        textAlign = TextAlign.End,
        style = textStyle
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
    val imageSize = imageSizes[getMultiplierRatio() - 1]
    val trackingData = trackingData()
    // Track the banner impression once per sponsor.
    LaunchedEffect(sponsor) {
        // Without a screen no impression is sent, although the logo still renders.
        if (sponsor != null && screen != null) {
            val code = sponsor.optString("code")
            Framework.trackBanner(trackingData, code, creativeSlot, screen = screen, params = *params)
        }
    }

    val image = sponsor?.optString("image")
    // A missing or blank "image" draws no logo; otherwise the chosen width is appended as the
    // imwidth query parameter.
    if (!image.isNullOrBlank()) {
        RemoteImage("$image?imwidth=$imageSize", modifier.height(LOGO_HEIGHT.dp))
    }
}

private fun sponsorAction(
    trackingData: TrackingData,
    sponsor: JSONObject?,
    creativeSlot: String,
    screen: Screen?,
    vararg params: Pair<TrackingParam, String>
) {
    val language = Framework.language.uppercase()
    val defaultLanguage = Framework.defaultLanguage.uppercase()
    val links = sponsor?.optJSONObject("links")
    if (links != null) {
        // Same fallback as the label: current-language key, then default-language key, else empty.
        val link = links.optString(language, links.optString(defaultLanguage))
        // An empty link or a null screen makes the tap do nothing, neither tracking nor opening.
        if (!link.isNullOrBlank() && screen != null) {
            val code = sponsor.optString("code")
            // The click is tracked before the external link is opened, with true passed where the
            // impression call uses the default.
            Framework.trackBanner(
                trackingData,
                code,
                creativeSlot,
                true,
                screen,
                *params
            )
            Framework.openLinkExternal(trackingData.context, link)
        }
    }
}
