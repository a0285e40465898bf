package com.bradara.android.core.gdpr

// The CMP vendor ids and ElriFen objective keys are the deployer's consent-manager settings, which
// stand nowhere in this tree: each is an empty string. With an empty id no vendor consent reads as
// given, so the consent-gated trackers stay off.
enum class GdprVendors(val cmpVendorId: String, val elrifenKey: String) {
    AppsFlyerVendor("", ""),
    ElriFenVendor("", ""),
    Google("", "")
}
