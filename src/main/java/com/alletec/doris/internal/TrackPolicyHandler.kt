/*
 * Returns the first track policy whose normalized audio language equals the normalized given
 * language, using "und" for null. It returns null when there are no policies or no match.
 */
package com.alletec.doris.internal

import com.alletec.doris.entity.TracksPolicy
import com.alletec.doris.service.LocalizationService

import es.lorretec.media3.common.util.Util

class TrackPolicyHandler(private val tracksPolicy: TracksPolicy?, private val localizationService: LocalizationService) {

    fun findTrackPolicy(language: String?): TracksPolicy.TrackPolicy? {
        tracksPolicy?.items?.takeUnless { it.isEmpty() }?.forEach { policy ->
            if (Util.areEqual(localizationService.normalizeLanguageCode(policy.audio), localizationService.normalizeLanguageCode(language ?: "und")))
                return policy
        }
        return null
    }
}
