package com.bradara.feature.match.ui.match.data

import com.bradara.feature.core.ads.models.Sponsor

/** The tabs of the matches screen; links name them case-insensitively. The tag picks each tab's sponsor. */
enum class MatchesTab(val sponsorTag: Sponsor.Tag) {
    FIXTURES_AND_RESULTS(Sponsor.Tag.APP_MATCHES),
    BRACKET(Sponsor.Tag.APP_BRACKET),
    STANDINGS(Sponsor.Tag.APP_STANDINGS)
}
