/*
 * Supplies the Firebase Analytics app instance id and session id through the IDP analytics
 * dispatcher interface, suspending on each Firebase task until it finishes.
 */
package com.bradara.ucl.helper.idp

import com.google.firebase.analytics.FirebaseAnalytics
import com.bradara.idp.analytics.IdpAnalyticsEventDispatcher
import kotlinx.coroutines.tasks.await

class IdpFirebaseAnalyticsDispatcher(val firebaseAnalytics: FirebaseAnalytics) :
    IdpAnalyticsEventDispatcher {

    override suspend fun getAppInstanceId(): String? {
        return try {
            firebaseAnalytics.appInstanceId.await()
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getSessionId(): Long? {
        return try {
            firebaseAnalytics.sessionId.await()
        } catch (e: Exception) {
            null
        }
    }
}
