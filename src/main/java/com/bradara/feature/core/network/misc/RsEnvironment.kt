package com.bradara.feature.core.network.misc

/**
 * The remote settings the app reads: the production ones or the pre-production ones.
 */
enum class RsEnvironment {
    PROD,
    PRE
}
