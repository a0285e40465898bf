/*
 * Carries a sponsor's identifier and nullable name for analytics, through a public two-argument
 * constructor that calls a private full one.
 */
package com.bradara.feature.map.android.analytics

data class Sponsor private constructor(
    val identifier: String,
    val name: String?,
    val creativeName: String,
    val creativeSlot: String,
) {

    // The creative name and slot are fixed.
    constructor(identifier: String, name: String?) : this(
        identifier,
        name,
        "presented-by",
        "smartphone_middle",
    )
}
