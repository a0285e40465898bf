/*
 * Keeps the session's token and user in companion-object fields, mirrors them into LiveData for
 * observers and persists them through CalmeTraDataStore. Reads load from the store only when the
 * cached field is null, and the token path then calls CalmeTraApi().anonymous() if the store held
 * nothing. Every write goes through setSafe, so the cached field changes at once while observers
 * may see the value later. authorize gets tokens from IdpAuth and logs in through the API unless
 * the stored user already matches.
 */
package com.bradara.calmetra.core.library

import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bradara.calmetra.core.library.api.CalmeTraApi
import com.bradara.calmetra.core.library.model.Token
import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.idp.auth.IdpAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Manages the authorization and authentication status of the current session.
 */
class CalmeTraAuthManager {
    companion object {
        private val user = MutableLiveData<User?>(null)
        private val token = MutableLiveData<Token?>(null)
        /**
         * Synchronous cache of the token; the token LiveData can lag behind it when the value was
         * posted from a background thread.
         */
        internal var tknInternal: Token? = null
        private var usrInternal: User? = null

        internal suspend fun getTokenInternal(): Token? {
            if (tknInternal == null) {
                val stored = CalmeTraDataStore.get(CalmeTraDataStore.keyToken, Token::class.java)
                setTokenSafe(stored)
            }

            // The cache is read again after this call, so the result is whatever the anonymous
            // call left in tknInternal, or null.
            if (tknInternal == null) {
                CalmeTraApi().anonymous()
            }

            return tknInternal
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        suspend fun getUserInternal(): User? {
            if (usrInternal == null) {
                val stored = CalmeTraDataStore.get(CalmeTraDataStore.keyUser, User::class.java)
                setUserSafe(stored)
            }

            return usrInternal
        }

        /**
         * Off the main thread postValue defers the LiveData update, but newValue is returned right
         * away, so callers' cached fields are set before observers are notified.
         */
        private fun <T> setSafe(data: MutableLiveData<T>, newValue: T): T =
            if (Looper.myLooper() == Looper.getMainLooper()) {
                data.value = newValue
                newValue
            } else {
                data.postValue(newValue)
                newValue
            }

        private fun setTokenSafe(token: Token?) {
            tknInternal = setSafe(CalmeTraAuthManager.token, token)
        }

        private fun setUserSafe(user: User?) {
            usrInternal = setSafe(CalmeTraAuthManager.user, user)
        }

        fun setToken(token: Token?) {
            CalmeTraDataStore.put(CalmeTraDataStore.keyToken, Token::class.java, token)
            setTokenSafe(token)
        }

        // Runs the block and yields its value, or null on a failed result or any thrown error.
        private suspend fun <T> authorizeOrNull(block: suspend () -> Result<T>): T? =
            runCatching { block().getOrNull() }.getOrNull()

        /**
         * Authenticates the current user session.
         *
         * @return `true` if the user was successfully authenticated; `false` otherwise.
         */
        suspend fun authorize(): Boolean {
            val userId: String? = authorizeOrNull { IdpAuth.getFan() }?.uefaId
            val idToken: String? = authorizeOrNull { IdpAuth.getIdToken() }
            val accessToken: String? = authorizeOrNull { IdpAuth.getAccessToken() }

            // A missing or empty id token or access token fails without any network call; a null
            // userId alone does not stop the login.
            return if (idToken.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
                false
            } else {
                // Compares the stored user's refId with the IdP user id; on a match it runs the
                // given function, otherwise it logs in with both tokens and reports whether the
                // response carried data.
                val checkUser: suspend (suspend () -> Boolean) -> Boolean = { function ->
                    val user = getUserInternal()
                    val isAuthenticated = if (user?.refId == userId && userId != null) {
                        function()
                    } else {
                        val response = CalmeTraApi().login(idToken, accessToken)
                        val data = response.data

                        if (data != null) {
                            CalmeTraTracking.updateUserProperties(CalmeTra.context)
                        }

                        data != null
                    }

                    isAuthenticated
                }

                // If the outer check matches, the inner check reads the now-cached user again and
                // returns true if it still matches, otherwise it logs in. If the outer check does
                // not match, it logs in and the inner block never runs.
                checkUser { checkUser { true } }
            }
        }

        /**
         * Check if use is logged in
         *
         * @return `true` if user is logged in; `false` otherwise
         */
        fun isLoggedIn(): Boolean {
            // Only a user explicitly marked non-anonymous counts; a null user gives false, and a
            // value still being posted is not yet visible here.
            return user.value?.anonymous == false
        }

        suspend fun refreshToken(): Token? {
            return CalmeTraApi().refresh()
        }

        /**
         * Returns the LiveData at once while the coroutine fills it later. When a token is already
         * cached, neither branch reloads it, whatever refresh is.
         */
        fun getToken(refresh: Boolean = false, fallbackToAnonymous: Boolean = true): LiveData<Token?> {
            CoroutineScope(Dispatchers.Default).launch {
                if (refresh || tknInternal == null) {
                    if (fallbackToAnonymous) {
                        getTokenInternal()
                    } else if (tknInternal == null) {
                        setTokenSafe(CalmeTraDataStore.get(CalmeTraDataStore.keyToken, Token::class.java))
                    }
                }
            }
            return token
        }

        /**
         * getUserInternal reads the store only when usrInternal is null, so a cached user is kept
         * even with refresh true.
         */
        fun getUser(refresh: Boolean = true): LiveData<User?> {
            CoroutineScope(Dispatchers.Default).launch {
                if (refresh || usrInternal == null) {
                    getUserInternal()
                }
            }
            return user
        }

        /**
         * The cache is updated before the store here, the reverse of setToken.
         */
        fun setUser(user: User?) {
            setUserSafe(user)
            CalmeTraDataStore.put(CalmeTraDataStore.keyUser, User::class.java, user)
        }

        /**
         * Initialize token and user
         *
         */
        fun init() {
            getToken(refresh = true, fallbackToAnonymous = true)
            getUser(refresh = true)
        }

        /**
         * Clears the local token and user on the main thread.
         *
         */
        fun logout() {
            // Running on Main lets setSafe assign both LiveData values synchronously while
            // clearing memory and the store.
            CoroutineScope(Dispatchers.Main).launch {
                setToken(null)
                setUser(null)
            }
        }
    }
}
