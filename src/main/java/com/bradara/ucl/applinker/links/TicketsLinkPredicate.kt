/*
 * Matches tickets links: a universal link also needs a competitionSlug group and a supported slug,
 * while a push needs only the TICKETS type.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class TicketsLinkPredicate {
    operator fun invoke(universalLink: UniversalLink?) = universalLink?.destination == "TICKETS" && universalLink.groupNameValues.containsKey("competitionSlug") && universalLink.matchesSupportedSlug()

    operator fun invoke(pushNotificationLink: PushNotificationLink?) = "TICKETS" == pushNotificationLink?.type
}
