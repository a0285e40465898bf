package com.alletec.doris.internal

import com.alletec.doris.entity.AdType

/**
 * How the player treats an attached advert session: [adjustTimeline] maps player positions to
 * content positions around the session's ad breaks (server-side stitched ads), and [adType] is
 * the ad type its ad events report.
 */
data class DorisSessionPolicy(val adjustTimeline: Boolean, val adType: AdType?)
