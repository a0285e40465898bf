/*
 * Wrapper for one optional wallet link, androidUri, read from JSON.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletUrls(
    val androidUri: String?
)
