/*
 * Matches article links; a universal link also needs competitionSlug and articleId groups plus a
 * supported slug, while a push notification needs a non-null id in its data.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class ArticleLinkPredicate {
    operator fun invoke(universalLink: UniversalLink?) = universalLink?.destination == "ARTICLE" && universalLink.groupNameValues.containsKey("competitionSlug") && universalLink.groupNameValues.containsKey("articleId") && universalLink.matchesSupportedSlug()

    operator fun invoke(pushNotificationLink: PushNotificationLink?) = "ARTICLE" == pushNotificationLink?.type && pushNotificationLink.data["id"] != null
}
