/*
 * Bundles a deadline string with an optional fixture and an untyped, nullable scoring value.
 */
package com.bradara.calmetra.uclfantasy.business.domain.live

import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture

data class Live (
    val deadline:String,
    val fixture: Fixture?,
    val scoring: Any?
)
