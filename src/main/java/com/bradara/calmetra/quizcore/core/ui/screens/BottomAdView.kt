package com.bradara.calmetra.quizcore.core.ui.screens

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.LocalParams

/**
 * Shows a banner ad at the bottom when the game config provides an ad unit id; renders nothing otherwise.
 */
@Composable
@Preview
fun BottomAdView(modifier: Modifier = Modifier) {
    LocalParams.current.adUnitId?.let { adUnitId ->
        GoogleAd(
            modifier = modifier,
            adUnitId = adUnitId,
        )
    }
}

@SuppressLint("MissingPermission")
@Composable
fun GoogleAd(
    modifier: Modifier = Modifier,
    adUnitId: String,
    key: Any? = null,
) {
    val context = LocalContext.current
    // Track whether an ad actually landed (vs. failed / not-yet-loaded). Drives both the animated container
    // height below and the surrounding padding. Flips true in `onAdLoaded` and back false in `onAdFailedToLoad`.
    var isAdLoaded by remember { mutableStateOf(false) }

    // Created once and never rebuilt, so a later change to `adUnitId` does not reach this view;
    // only `key` triggers a new load.
    val adView = remember {
        AdView(context).apply {
            setAdSize(AdSize.BANNER)
            this.adUnitId = adUnitId
            adListener = object : AdListener() {
                // SDK callbacks write Compose state, so a failed reload after a success collapses
                // the slot again.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    isAdLoaded = false
                }
                override fun onAdLoaded() {
                    isAdLoaded = true
                }
            }
        }
    }

    DisposableEffect(adView) {
        onDispose { adView.destroy() }
    }

    // Reloads the ad whenever `key` changes.
    LaunchedEffect(key) {
        adView.loadAd(
            AdManagerAdRequest.Builder().apply {
                // Random correlator sent with each ad request.
                val bundle = Bundle().apply {
                    // A fresh value is drawn on every load, so each reload sends a different
                    // correlator.
                    putString("correlator", CoreModule.quizGenerateRandom16DigitUInt().toString())
                }
                addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                addCustomTargeting("pos", "top")
            }.build()
        )
    }

    // Height = 50.dp (banner height) when an ad has loaded, otherwise 0.dp so the slot collapses.
    val adHeight = if (isAdLoaded) 50.dp else 0.dp
    // Only the height animates; the padding below switches at once when `isAdLoaded` flips.
    val animatedHeight by animateDpAsState(
        targetValue = adHeight,
        label = "AdBannerHeight",
    )
    // Hide the padding when the slot is collapsed.
    val adPadding = if (isAdLoaded) {
        PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)
    } else {
        PaddingValues(0.dp)
    }

    // Padding sits outside the animated height, so a loaded banner takes 12 + 50 + 24 = 86dp
    // vertically and 32dp less than the full width.
    Box(
        modifier = modifier
            .padding(adPadding)
            .fillMaxWidth()
            .height(animatedHeight),
    ) {
        // The factory hands back the remembered view, so the same AdView instance stays attached
        // across recompositions.
        AndroidView(
            factory = { adView },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
