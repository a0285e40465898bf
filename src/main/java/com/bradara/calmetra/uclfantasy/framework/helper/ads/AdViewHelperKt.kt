/*
 * Loads an ad into an AdView and reports the outcome once through caller callbacks.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.ads

import android.annotation.SuppressLint
import android.os.Bundle

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Draws from 10^16 to 10^17 - 1, a 17-digit value; 10^17 is below 2^63, so toLong keeps it exact.
 */
fun generateRandom16DigitUInt(): Long = (10000000000000000uL..99999999999999999uL).random().toLong()

@SuppressLint("MissingPermission")
fun AdView.load(
    onAdLoaded: (AdView) -> Unit,
    onAdLoadFailure: () -> Unit,
) {
    // Each branch swaps in an empty listener first, so the caller's lambdas run at most once per
    // load and are not held afterwards.
    adListener =
        object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                setAdListener(object : AdListener() {})
                onAdLoaded.invoke(this@load)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                setAdListener(object : AdListener() {})
                onAdLoadFailure()
            }
        }
    // Each request carries pos=top targeting and a newly drawn correlator in the AdMob extras
    // bundle.
    val request =
        AdManagerAdRequest
            .Builder()
            .addCustomTargeting("pos", "top")
            .addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                Bundle().apply {
                    putString("correlator", generateRandom16DigitUInt().toString())
                },
            ).build()
    loadAd(request)
}
