package com.alletec.doris.analytics

/**
 * Marks the analytics plugins (Conviva, Mux) that the player hands its ad and error events to.
 */
interface IAnalyticsPlugin
