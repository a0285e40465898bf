// Stand-in for Firebase Remote Config (firebase-config), which the registry does not serve.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 3600L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
