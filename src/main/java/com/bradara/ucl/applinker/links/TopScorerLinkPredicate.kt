/*
 * Matches top scorer links by destination or push type alone, with no slug or data checks; a null
 * input gives false.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class TopScorerLinkPredicate {
    operator fun invoke(universalLink: UniversalLink?) = universalLink?.destination == "TOP_SCORER"
    operator fun invoke(pushNotificationLink: PushNotificationLink?) = "TOP_SCORER" == pushNotificationLink?.type
}
