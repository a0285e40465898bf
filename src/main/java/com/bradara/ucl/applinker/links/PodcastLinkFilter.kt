/*
 * Predicates that decide whether an incoming universal link or push notification targets a
 * podcast.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

/**
 * Null links fail, and the slug must also pass the supported check.
 */
val PodcastLinkFilterUniversal: (UniversalLink?) -> Boolean = { universalLink ->
    universalLink?.destination == "PODCAST" &&
        universalLink.groupNameValues.containsKey("competitionSlug") &&
        universalLink.matchesSupportedSlug()
}
/**
 * Push links match on type alone.
 */
val PodcastLinkFilterPushNotification: (PushNotificationLink?) -> Boolean = {
    "PODCAST" == it?.type
}
