package com.torsano.domain.entities.ads

/**
 * The kind of an ad (native, custom native, banner); value is the meta variation id that
 * analytics reports.
 */
abstract class AdMetaDataDetails(val value: String) {
    override fun toString(): String = value
}
