package com.bradara.feature.pollgames

import com.bradara.feature.pollgames.ui.models.PollInfo

// Status name followed by the subtype name without its first character.
val PollInfo.trackingLabel get() = status.name + subType?.name?.drop(1).orEmpty()

/**
 * A null options list counts the same as an empty one, giving false.
 */
val PollInfo.hasOptions get() = options?.isNotEmpty() == true

/**
 * Null whenever the poll has no sponsor.
 */
val PollInfo.sponsorName get() = sponsor?.name
