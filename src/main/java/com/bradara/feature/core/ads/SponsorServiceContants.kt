/*
 * Carries the network environment that selects the sponsor service base URL.
 */
package com.bradara.feature.core.ads

import com.bradara.feature.core.network.misc.Environment

class SponsorServiceContants(
    val env: Environment,
)
