package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

// Universal link filter
val PlayerRankingLinkFilterUniversal: (UniversalLink?) -> Boolean = { universalLink ->
    universalLink?.destination == "PLAYER_RANKING" &&
        universalLink.groupNameValues.containsKey("competitionSlug") &&
        universalLink.matchesSupportedSlug()
}

// Push notification link filter
val PlayerRankingLinkFilterPushNotification: (PushNotificationLink?) -> Boolean = { pushNotificationLink ->
    "PLAYER_RANKING" == pushNotificationLink?.type
}
