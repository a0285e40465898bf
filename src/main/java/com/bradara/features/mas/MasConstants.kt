package com.bradara.features.mas

import com.bradara.feature.core.network.misc.Environment

/**
 *  @property env Distinguishes between environments.
 */
class MasConstants(
    private val env: Environment
)
