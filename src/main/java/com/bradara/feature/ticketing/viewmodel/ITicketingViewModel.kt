package com.bradara.feature.ticketing.viewmodel

/**
 * The ticketing page's view model as a type; its screens reach the members through
 * TicketingViewModel.
 */
interface ITicketingViewModel
