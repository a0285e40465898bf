package com.bradara.feature.browser

/**
 * Declares no members, so any type may implement it.
 */
interface InAppBrowserConfig
