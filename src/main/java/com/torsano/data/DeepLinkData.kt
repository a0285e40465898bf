/*
 * Identifiers carried by a deep link; any of the three may be null.
 */
package com.torsano.data

data class DeepLinkData(
    val storyId: String?,
    val pageId: String?,
    val externalId: String?,
)
