package com.bradara.calmetra.quizcore.overview.business.domain.model

/**
 * The kinds of item on the overview; id is the item id that the config's landing page items use.
 */
enum class OverviewCardEnum(val id: Int) {
    NOTHING(0),
    QUIZCARD(1),
    LEADERBAORD(2),
    AD_BANNER(3),
    NOTIFICATION_CARD(4),
    SOCIAL_SHARE(5),
    SPONSOR(6),
}
