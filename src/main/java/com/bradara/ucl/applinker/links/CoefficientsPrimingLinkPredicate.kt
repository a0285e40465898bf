/*
 * Matches coefficients table links by destination or push type alone, with no group, slug or data
 * checks; a null input gives false.
 */
package com.bradara.ucl.applinker.links

import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink

class CoefficientsPrimingLinkPredicate {
    operator fun invoke(universalLink: UniversalLink?) = universalLink?.destination == "COEFFICIENTS_TABLE"
    operator fun invoke(pushNotificationLink: PushNotificationLink?) = pushNotificationLink?.type == "COEFFICIENTS_TABLE"
}
