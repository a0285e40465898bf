/*
 * Shows a banner ad configured by the DAO for a given position, or a fallback image after the ad
 * fails to load. The banner record comes from a flow collected as state. It drives the ad view's
 * unit id, size and targeting while loading, and it supplies the image and link when loading
 * fails. A failed load flips a shared flag that swaps the branch on the next composition. The
 * created ad view is held in state so it can be destroyed when the owner changes or the composable
 * leaves.
 */
package com.bradara.calmetra.ui.shared.components

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.ui.components.clickableThemed
import com.bradara.calmetra.ui.shared.dao.BannerDao
import com.bradara.calmetra.ui.shared.model.Banner

@SuppressLint("MissingPermission")
@Composable
fun Banner(
    bannerDao: BannerDao,
    modifier: Modifier = Modifier,
    type: Banner.PositionType = Banner.PositionType.TOP,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // Set once the ad fails to load; the fallback image is shown instead.
    val failure = remember { mutableStateOf(false) }
    // Null until the DAO flow emits, so nothing is drawn before the first record arrives.
    val banner = bannerDao.getBanner(type).collectAsState(null)
    var ad by remember { mutableStateOf<AdManagerAdView?>(null) }
    // Keyed on the owner, so a new owner destroys and drops the previous ad view.
    DisposableEffect(owner) {
        onDispose {
            ad?.destroy()
            ad = null
        }
    }
    // Nothing in this composable resets the flag, so once a load fails the fallback branch stays.
    if (!failure.value) {
        banner.value?.adUnitId?.let { adUnitId ->
            AndroidView(
                modifier = modifier.height(banner.value.getHeightInt().dp).fillMaxWidth(),
                factory = {
                    AdManagerAdView(it).apply {
                        // The factory runs once per view, so the size is fixed from the record
                        // present at creation.
                        this.adSize = banner.value.getAdSize()
                        adListener = object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // Writing the state triggers recomposition into the fallback
                                // branch.
                                failure.value = true
                            }
                        }
                        setAdUnitId(adUnitId)
                    }.also { view -> ad = view }
                },
                update = { view: AdManagerAdView ->
                    val correlator = System.currentTimeMillis().toString().padEnd(16, '1')
                    val builder = AdManagerAdRequest.Builder()
                    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundleOf("correlator" to correlator))
                    banner.value?.position?.let { builder.addCustomTargeting("pos", it.name.lowercase()) }
                    banner.value?.targeting?.forEach { (k, v) -> builder.addCustomTargeting(k, v) }
                    view.loadAd(builder.build())
                })
        }
    } else {
        // The fallback is drawn only when the image URL is non-empty; otherwise nothing renders.
        val imageUrl = banner.value?.fallbackImage?.takeIf { it!!.isNotEmpty() }
        if (imageUrl != null) {
            // Missing or non-numeric dimensions become 320 by 50, the same defaults the ad size
            // uses.
            val (width, height) = banner.value.getSize()
            Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                val adjustedModifier = Modifier.size(width.dp, height.dp).let { baseModifier ->
                    val url = banner.value?.fallbackUrl?.takeIf { it!!.isNotEmpty() }
                    // The image opens the link on tap only when the fallback URL is non-empty.
                    if (url != null) baseModifier.clickableThemed { CalmeTra.openLink(url) }
                    else baseModifier
                }
                RemoteImage(
                    imageUrl,
                    adjustedModifier,
                )
            }
        }
    }
}

/**
 * Gives null for null, empty or non-digit text, so "250" becomes 250 and "25px" becomes null.
 */
private fun String?.asInt(): Int? =
    this?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }?.toInt()

private fun Banner?.getAdSize(): AdSize {
    val (width, height) = getSize()
    return AdSize(width, height)
}

/**
 * A missing or non-numeric height gives 50.
 */
private fun Banner?.getHeightInt(): Int = this?.height.asInt() ?: 50

/**
 * Width "300" with no height gives the pair (300, 50).
 */
private fun Banner?.getSize(): Pair<Int, Int> = Pair(getWidthInt(), getHeightInt())

/**
 * A missing or non-numeric width gives 320.
 */
private fun Banner?.getWidthInt(): Int = this?.width.asInt() ?: 320
