package com.bradara.feature.ticketing.api.repository

/**
 * Results are typed Any?, so this contract fixes neither when a call returns null nor the shape of
 * a non-null result.
 */
interface ITicketingRepository {
    suspend fun fetchTicketSales(resourceUrl: String, consentUrl: String): Any?
    suspend fun fetchTicketPrices(rowSales: String, ticketsForSale: String): Any?
    suspend fun fetchTicketDetails(resourceUrl: String): Any?
    suspend fun submitTicketOrder(orderDetailsUrl: String, orderCreateUrl: String): Any?
    suspend fun cancelTicketOrder(orderDetailsUrl: String, cancellationUrl: String): Any?
    suspend fun fetchOrderStatus(orderStatusUrl: String, orderCreateUrl: String): Any?
    suspend fun fetchTicketDocument(orderStatusUrl: String, documentUrl: String): Any?
    fun resolveUrl(resource: String): String
}
