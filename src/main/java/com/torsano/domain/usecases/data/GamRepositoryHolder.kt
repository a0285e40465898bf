/*
 * Holds an AdsPort visible within the module and adds no behaviour.
 */
package com.torsano.domain.usecases.data

import com.torsano.domain.ads.ports.AdsPort

internal class GamRepositoryHolder(
    internal val gamRepositoryProvider: AdsPort
)
