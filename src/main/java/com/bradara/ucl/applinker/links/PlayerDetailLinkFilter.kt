package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

// Universal link filter
val PlayerDetailLinkFilterUniversal: (UniversalLink?) -> Boolean = { universalLink ->
    universalLink?.destination == "PLAYER_DETAIL" &&
        universalLink.groupNameValues.containsKey("competitionSlug") &&
        universalLink.groupNameValues.containsKey("type") &&
        universalLink.groupNameValues.containsKey("playerId") &&
        universalLink.matchesSupportedSlug()
}

// Push notification link filter
val PlayerDetailLinkFilterPushNotification: (PushNotificationLink?) -> Boolean = { pushNotificationLink ->
    "PLAYER_DETAIL" == pushNotificationLink?.type
}
