package com.bradara.idp.analytics

/**
 * Declares no members, so implementing it imposes no obligations.
 */
interface IdpAnalyticsEventDispatcher
