package com.bradara.calmetra.uclfantasy.business.domain.config

import java.io.Serializable

/**
 * A message card for the home screen as the config feed sends it: its texts (translation keys),
 * its button and link, and whether the user may dismiss it; a dismissed card comes back when its
 * [version] changes.
 */
data class DismissibleCard(
    val buttonRedirectLink: String?,
    val buttonRedirectLinkHeader: String?,
    val buttonRedirectPage: String?,
    val buttonTrans: String?,
    val desc1Trans: String?,
    val desc2Part1Trans: String?,
    val desc2Part2Trans: String?,
    val descLink: String?,
    val descLinkHeader: String?,
    val descLinkTrans: String?,
    val dismissOnButton: Boolean?,
    val hasButton: Boolean?,
    val inAppRedirect: Boolean?,
    val isDismissible: Boolean?,
    val isUrgent: Boolean?,
    val isVisible: Boolean?,
    val persistKey: String?,
    val titleTrans: String?,
    val version: String?
) : Serializable
