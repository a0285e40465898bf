package com.bradara.android.core.rest.selritia.model.posts

/**
 * When the live blog last changed, as the server writes it.
 */
data class Meta(val lastUpdatedAt: String)
