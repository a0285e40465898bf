package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Keeps the consent that the page sent (its JSON and the consent string) on the device.
 */
@Keep
interface CMPUserPreferencesService {
    /** The stored consent JSON and consent string, each null when none is stored. */
    fun getConsentData(): Pair<String?, String?>

    fun getMetadataValue(key: String): Any?

    fun resetConsentManagementData()

    fun saveConsentData(json: String, consentString: String)
}
