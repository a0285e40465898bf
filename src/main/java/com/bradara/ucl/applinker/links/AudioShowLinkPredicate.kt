/*
 * Matches audio show links: a universal link also needs a competitionSlug group and a supported
 * slug, while a push needs only the AUDIOSHOW type.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class AudioShowLinkPredicate {
    operator fun invoke(universalLink: UniversalLink?) = universalLink?.destination == "AUDIOSHOW" && universalLink.groupNameValues.containsKey("competitionSlug") && universalLink.matchesSupportedSlug()

    operator fun invoke(pushNotificationLink: PushNotificationLink?) = "AUDIOSHOW" == pushNotificationLink?.type
}
