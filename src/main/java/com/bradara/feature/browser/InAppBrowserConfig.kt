package com.bradara.feature.browser

/**
 * The in-app browser's settings: the dynamic link hosts whose links are handed to the system
 * instead of being loaded in the web view (the app provides it as its dynamic links binding).
 */
interface InAppBrowserConfig {
    val dynamicLinkDomains: List<String>
}
