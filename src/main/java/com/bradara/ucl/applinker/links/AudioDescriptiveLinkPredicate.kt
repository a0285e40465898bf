/*
 * Matches audio-descriptive links; a null input gives false, a universal link also needs a
 * competitionSlug group and a supported slug, and a push needs a non-null competitionId.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class AudioDescriptiveLinkPredicate {
    operator fun invoke(universalLink: UniversalLink?) = universalLink?.destination == "AUDIO_DESCRIPTIVE" && universalLink.groupNameValues.containsKey("competitionSlug") && universalLink.matchesSupportedSlug()

    operator fun invoke(pushNotificationLink: PushNotificationLink?) = pushNotificationLink?.type == "AUDIO_DESCRIPTIVE" && pushNotificationLink.data["competitionId"] != null
}
