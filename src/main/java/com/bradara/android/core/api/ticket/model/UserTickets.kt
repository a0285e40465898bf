/*
 * Holds a user's tickets, benefit lists, wallet links and account flags; androidUri copies the
 * wallet link once at construction.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.alviro.api.models.Benefit

@JsonClass(generateAdapter = true)
data class UserTickets(
    val owned: List<RealTicket>,
    val purchased: List<RealTicket>,
    val userBenefits: List<Benefit>,
    val extraBenefits: List<Benefit>?,
    val pendingBenefits: List<Benefit>?,
    val deniedBenefits: List<Benefit>?,
    val qrPayload: String?,
    val walletUrls: WalletUrls?,
    val isTicketHolder: Boolean,
    val isBanned: Boolean?
) {
    val androidUri: String? = walletUrls?.androidUri
}
