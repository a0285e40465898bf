package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * What a consent page load is for: CMPUrlBuilder picks the URL parameters by it, and
 * WebViewManager decides by it what an "open" or "consent" message from the page means.
 */
@Keep
enum class UseCase {
    CHECK_CONSENT,
    VERIFY_CONSENT_ON_INITIALIZE,
    ACCEPT_ALL_CONSENT,
    REJECT_ALL_CONSENT,
    OPEN_CONSENT,
    IMPORT_CONSENT,
    ENABLE_CONSENT_VENDORS,
    DISABLE_CONSENT_VENDORS,
    ENABLE_CONSENT_PURPOSES,
    DISABLE_CONSENT_PURPOSES,
    PERFORM_DRY_CHECK_CONSENT,
    PERFORM_DRY_CHECK_WITH_CACHE,
    RESET_CONSENT_SETTINGS,
}
