/*
 * Both fields are optional Int values that default to null.
 */
package com.bradara.feature.ticketing.api.model

data class HowCanIGetTicketsModel(val imageTitle: Int? = null, val imageUrl: Int? = null)
