package com.bradara.calmetra.uclfantasy.business.domain.shareleague

/** The two shapes of a league's share graphic (LeagueShareGraphicData's two images). */
enum class ShareGraphicAspectRatio {
    RATIO_1_1,
    RATIO_9_16
}
