/*
 * Couples a PostWrapper with an update operation and a nullable previousPostId.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

data class PostUpdateWrapper(
    val postWrapper: PostWrapper,
    val operation: SelriTiaUpdateType,
    val previousPostId: String?
) : Identifiable
