/*
 * Shows a sponsor logo in a 28 dp box, requesting an image width chosen by the screen multiplier
 * ratio. When visible, it reports a banner impression through CalmeTraTracking. A tap reports a
 * click and opens the sponsor link for the current language, falling back to the first supported
 * locale.
 */
package com.bradara.calmetra.ui.rail

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.core.library.GhLocale
import com.bradara.calmetra.core.library.getMultiplierRatio
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalParams
import org.json.JSONObject

/**
 * Indexed by getMultiplierRatio() - 1, so the ratio must be 1 to 3; a ratio of 2 picks 140.
 */
private val imageSizes = listOf(65, 140, 166)

private const val LOGO_HEIGHT = 28

@Composable
fun Sponsor(
    data: JSONObject?,
    visible: Boolean
) {
    val ctx = LocalContext.current
    // The provided params must be this package's Params, or the cast throws.
    val params = LocalParams.current as Params
    val imageSize = imageSizes[getMultiplierRatio() - 1]
    // The flag separates taps (true) from views (false), and null data sends nothing.
    val sendImpression: (isClick: Boolean) -> Unit = {
        if (data != null) {
            CalmeTraTracking.trackBanner(
                context = ctx,
                name = data.optString("code") ?: "",
                creativeName = CalmeTraTracking.BannerCreativeName.BrandedCard.value,
                creativeSlot = CalmeTraTracking.BannerCreativeSlot.Card.value,
                tap = it,
                bundle = params.screenParams
            )
        }
    }

    // Keyed on data and visible, so an impression is sent again whenever visible becomes true or a
    // different data object arrives.
    LaunchedEffect(data, visible) {
        if (visible) {
            sendImpression(false)
        }
    }
    Box(modifier = Modifier.size(LOGO_HEIGHT.dp)) {
        data?.optString("image")?.let {
            // A missing or blank image leaves an empty box with no tap target, though the
            // impression is still sent.
            if (it.isNotBlank()) {
                RemoteImage(
                    src ="$it?imwidth=$imageSize",
                    modifier = Modifier.clickable {
                        sendImpression(true)
                        sponsorAction(ctx, data)
                    }.size(LOGO_HEIGHT.dp)
                )
            }

        }
    }
}

private fun sponsorAction(context: Context, data: JSONObject?) {
    val lang = GhLocale.language.uppercase()
    val deft = GhLocale.SUPPORTED_LOCALES.first().uppercase()
    // With language "de", this uses links["DE"] if present, otherwise the default locale's link;
    // if both are absent or blank, nothing opens.
    data?.optJSONObject("links")?.let { it.optString(lang, it.optString(deft)) }
        ?.takeIf { it.isNotBlank() }?.let { url ->
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
}
