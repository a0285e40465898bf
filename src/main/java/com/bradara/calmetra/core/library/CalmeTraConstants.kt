/*
 * Keeps shared client settings in a companion object. setup writes environment, client id and app
 * version into a private map. Each read of config first writes the current GhLocale language and
 * locale into that same map, then returns it. appHandlers builds a new map from a handler name to
 * an app package on each read.
 */
package com.bradara.calmetra.core.library

class CalmeTraConstants {
    companion object {
        internal const val HANDLER_INSTRAGRAM_APP_ID = "com.instagram.android"
        internal const val HANDLER_INSTRAGRAM = "instagram"
        internal const val CLIENT_ID = "client_id"
        internal const val APP_VERSION = "app_version"
        internal const val ENVIRONMENT = "environment"
        @Deprecated("Do not use Locale") internal const val LANGUAGE = "language"
        @Deprecated("Do not use Locale") internal const val LOCALE = "locale"

        private val internalConfig = mutableMapOf<String, String>()

        val appHandlers: Map<String, String>
            get() = hashMapOf(HANDLER_INSTRAGRAM to HANDLER_INSTRAGRAM_APP_ID)

        /**
         * Callers get the backing map behind a read-only type. Environment, client id and app
         * version stay absent until setup has run.
         */
        val config: Map<String, String>
            get() = internalConfig.apply {
                this[LANGUAGE] = GhLocale.language
                this[LOCALE] = GhLocale.locale
            }

        fun setup(
            env: String,
            clientId: String,
            appVersion: String
        ) {
            internalConfig[ENVIRONMENT] = env
            internalConfig[CLIENT_ID] = clientId
            internalConfig[APP_VERSION] = appVersion
        }

        @Deprecated("$ENVIRONMENT, $CLIENT_ID, $APP_VERSION, do not use params $LANGUAGE locale. Only use $ENVIRONMENT")
        fun setup(
            env: String,
            clientId: String,
            appVersion: String,
            locale: String
        ) {
            // The locale argument is dropped, so locale values come only from GhLocale.
            setup(env, clientId, appVersion)
        }

        @Deprecated("Do not use Locale")
        fun setLocale(locale: String) {
        }
    }
}
