package com.bradara.feature.core.network.misc

/**
 * The backend environment the API clients point at. Each client maps every constant to its base
 * URL in an exhaustive when.
 */
enum class Environment {
    PROD,
    INT,
    PRE,
    TEST
}
