package com.bradara.android.core.base

/**
 * Values of the third-party services (identity keys, game modules) for the environment the app
 * runs against; null when a service has none there.
 */
interface ThirdPartyConfigs {
    fun getValue(type: Type): String?

    enum class Type {
        IDP_UCL_KEY,
        IDP_UWCL_KEY,
        IDP_UEL_KEY,
        IDP_NTC_KEY,
        IDP_UECL_KEY,
        GAMING_HUB_MODULE,
        UEL_DAILY_FANTASY,
        HOSPITALITY_PREDICTOR,
    }
}
