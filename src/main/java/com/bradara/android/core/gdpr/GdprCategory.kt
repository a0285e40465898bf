package com.bradara.android.core.gdpr

// The CMP category (purpose) ids and ElriFen objective keys are the deployer's consent-manager
// settings, which stand nowhere in this tree: each is an empty string. With an empty id no purpose
// consent reads as given, so the consent-gated objectives stay refused.
enum class GdprCategory(val cmpCategoryId: String, val elrifenKey: String) {
    Essential("", ""),
    Targeting("", "")
}
