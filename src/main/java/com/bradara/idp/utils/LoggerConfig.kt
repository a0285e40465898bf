package com.bradara.idp.utils

/**
 * A shared mutable map with Any keys and values; nothing here synchronizes access.
 */
object LoggerConfig {
    // IDP logger config

    val entries = mutableMapOf<Any, Any>()
}
