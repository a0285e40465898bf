/*
 * Process-wide mutable map of user properties, keyed by name, with nullable values.
 */
package com.bradara.feature.core.tracking.global

object LocalUserPropertyStore {
    val properties: MutableMap<String, Any?> = mutableMapOf()
}
