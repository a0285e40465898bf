/*
 * Shows a full-width, 50dp-tall ad view whose ad unit comes from the banner stored in the
 * database. It reports clicks and impressions through trackBanner. The banner is collected as
 * Compose state, and nothing is drawn until it has an adUnitId. The factory builds the view once
 * and keeps it in `ad`, so the disposable effect can destroy it later. The update block loads a
 * request targeted by the banner's position.
 */
package com.bradara.calmetra.predictor.core.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.ui.shared.model.Banner
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.trackBanner
import com.bradara.calmetra.predictor.core.util.trackingData

/**
 * Composable function for displaying a banner ad.
 *
 * @param db The database instance.
 * @param creativeSlot The slot identifier for the ad.
 * @param screen The current screen identifier.
 * @param params Additional parameters for tracking.
 */
@SuppressLint("MissingPermission")
@Composable
fun Banner(
    db: DB,
    creativeSlot: String? = Framework.BANNER_SLOT_BODY,
    screen: Screen,
    vararg params: Pair<TrackingParam, String>,
    lifecycleOwner: LifecycleOwner? = LocalLifecycleOwner.current
) {
    // Holds the created view only so onDispose can destroy it; remember keeps the reference across
    // recompositions.
    var ad by remember { mutableStateOf<AdManagerAdView?>(null) }
    val data = trackingData()
    // The initial value is null, so the first composition draws no ad until the flow emits a
    // banner.
    val banner = db.banners().getBanner().collectAsState(null)

    // Keyed on lifecycleOwner, so a change of owner, or leaving the composition, destroys the
    // current view and clears the reference.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            ad?.destroy()
            ad = null
        }
    }

    // A null banner or a null adUnitId skips the AndroidView entirely.
    banner.value?.adUnitId?.let {
        AndroidView(modifier = Modifier
            .height(50.dp)
            .fillMaxWidth(), factory = { context ->

            val adViewToA2Max = AdManagerAdView(context)

            adViewToA2Max.setAdSizes(AdSize.BANNER)
            adViewToA2Max.adListener = object: AdListener() {
                // Clicks are tracked with clicked = true.
                override fun onAdClicked() {
                    bannerTrack(banner, data, creativeSlot, screen, params, true)
                }

                // Impressions use the default clicked = false.
                override fun onAdImpression() {
                    bannerTrack(banner, data, creativeSlot, screen, params)
                }
            }

            adViewToA2Max.adUnitId = it

            ad = adViewToA2Max

            adViewToA2Max
        }, update = { adView ->
            adView.loadAd(
                AdManagerAdRequest.Builder().apply {
                    // Sends the banner's position under the "pos" targeting key. The update block
                    // reads banner.value, so a new banner emission reruns it and loads a fresh ad.
                    addCustomTargeting("pos", banner.value!!.position)
                }.build()
            ) })
    }
}

/**
 * Reads the banner state when the ad event fires, not at composition, so the adUnitId tracked is
 * the current one. A banner without an adUnitId is not tracked.
 */
private fun bannerTrack(
    banner: State<Banner?>,
    data: TrackingData,
    creativeSlot: String?,
    screen: Screen,
    params: Array<out Pair<TrackingParam, String>>,
    clicked: Boolean = false
) {
    banner.value?.adUnitId?.let {
        // The spread operator passes the vararg params array through unchanged.
        trackBanner(data, it, creativeSlot = creativeSlot, clicked = clicked, isAd = true, screen = screen, params = *params)
    }
}
