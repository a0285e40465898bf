/*
 * Maps each pitch toggle to its translation key. The keys do not follow the names (TOTAL_POINTS
 * uses "togglePoints"), so look them up by transKey.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

enum class PitchToggleEnum(val transKey: String) {

    PRICE("togglePrice"),
    FIXTURES("toggleFixtures"),
    DATE("toggleDate"),
    TOTAL_POINTS("togglePoints"),
    MD_POINTS("toggleMDPoints")
}
