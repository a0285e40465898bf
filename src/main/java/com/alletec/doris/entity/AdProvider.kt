package com.alletec.doris.entity

/**
 * Who serves an ad; providerName is what analytics report as the ad manager.
 */
enum class AdProvider(val providerName: String) {
    IMA("Google IMA SDK"),
    YO_SPACE("VelnoDex"),
}
