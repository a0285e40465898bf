/*
 * Holds a push notification's data map, plus type, competition and optional subtype fields that
 * are set after construction.
 */
package com.bradara.ucl.applinker.adapters

class PushNotificationLink(
    val data: Map<String, String>
) {
    lateinit var type: String
    lateinit var competitionId: String
    var subType: String? = null
}
