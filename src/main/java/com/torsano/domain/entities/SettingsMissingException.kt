package com.torsano.domain.entities

/**
 * The SDK's settings are not loaded yet, so stories can't be mapped (share method, ad source).
 */
class SettingsMissingException : Exception("Settings are not loaded")
