package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

// Universal link filter
val MomentsLinkFilterUniversal: (UniversalLink?) -> Boolean = { universalLink ->
    universalLink?.destination == "MOMENTS" &&
        universalLink.groupNameValues.containsKey("competitionSlug") &&
        universalLink.matchesSupportedSlug()
}

// Push notification link filter
val MomentsLinkFilterPushNotification: (PushNotificationLink?) -> Boolean = { pushNotificationLink ->
    "MOMENTS" == pushNotificationLink?.type
}
