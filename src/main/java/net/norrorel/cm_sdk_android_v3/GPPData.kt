/*
 * Models GPP consent data as a plain serializable record with no logic of its own.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking a key still decodes.
 */
@Serializable
@Keep
data class GPPData(
    val applicableSections: List<Int>? = null,
    val cmpDisplayStatus: String? = null,
    val cmpId: Int? = null,
    val cmpStatus: String? = null,
    val gppString: String? = null,
    val gppVersion: String? = null,
    val parsedSections: Map<String, List<TCFSection>>? = null,
    val sectionList: List<String>? = null,
    val signalStatus: String? = null,
    val supportedAPIs: List<String>? = null,
)
