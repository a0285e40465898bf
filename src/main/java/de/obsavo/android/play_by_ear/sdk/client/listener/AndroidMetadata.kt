package de.obsavo.android.play_by_ear.sdk.client.listener

import android.os.Build
import kotlinx.serialization.Serializable

/**
 * Additional Android metadata of the device.
 *
 * @param timeZone The current timezone.
 * @param manufacturer The manufacturer of the device.
 * @param model The model of the device.
 * @param brand The brand of the device.
 * @param androidSdk The android SDK version.
 * @param pbeVersion The version of this metadata.
 */
@Serializable
data class AndroidMetadata(
    val timeZone: String,
    val manufacturer: String,
    val model: String,
    val brand: String,
    val androidSdk: Int,
    val pbeVersion: Int,
) {

    /**
     * Device fields are read from android.os.Build, and pbeVersion is always set to 1 for this
     * constructor.
     */
    internal constructor(
        timeZone: String,
        androidSdk: Int,
    ) : this(timeZone, Build.MANUFACTURER, Build.MODEL, Build.BRAND, androidSdk, 1)
}
