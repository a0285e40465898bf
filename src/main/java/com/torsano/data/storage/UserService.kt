package com.torsano.data.storage

/**
 * The ids that requests send for the current user: the external user id the app set, and the
 * Storyteller session id once one is open.
 */
interface UserService {
    fun userId(): String?

    fun getSessionId(): String?
}
