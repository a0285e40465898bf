package com.galrefen.sdk.android.config

/**
 * The user interface that the SDK builds around its player; [default] is the full Doris player UI.
 */
enum class UserInterfaceConfig {
    default,
}
