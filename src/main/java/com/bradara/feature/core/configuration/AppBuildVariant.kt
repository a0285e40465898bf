package com.bradara.feature.core.configuration

/**
 * The kind of build the app runs as.
 */
enum class AppBuildVariant {
    DEBUG,
    RELEASE
}
