package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Everything that CMPUrlBuilder puts into a consent URL.
 */
@Keep
data class CMPUrlParams(
    val id: String,
    val domain: String,
    val useCase: UseCase,
    val language: String? = null,
    val appName: String? = null,
    val bundleID: String? = null,
    val idfa: String? = null,
    val attStatus: Int = 0,
    val isDebugMode: Boolean = false,
    val sdkVersion: String = CMPManager.SDK_VERSION,
    val platform: String = "android",
    val darkMode: Boolean = false,
    val isTV: Boolean = false,
    val designId: Int? = null,
    val jumpToSettingsPage: Boolean = false,
    val consent: String? = null,
    val noHash: Boolean = false,
    val addPurposes: List<String> = emptyList(),
    val addVendors: List<String> = emptyList(),
    val updateVendors: Boolean = false,
)
