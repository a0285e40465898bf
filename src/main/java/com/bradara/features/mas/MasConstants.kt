package com.bradara.features.mas

import com.bradara.feature.core.network.misc.Environment

/**
 *  @property env Distinguishes between environments.
 */
class MasConstants(
    private val env: Environment
) {
    /** Base URL of the access rights service for env; a placeholder host, the real one is not in the tree. */
    val baseUrl: String
        get() = when (env) {
            Environment.PROD -> "https://mas.example/"
            Environment.INT -> "https://mas-int.example/"
            Environment.PRE -> "https://mas-pre.example/"
            Environment.TEST -> TODO("Not Implemented yet!")
        }
}
