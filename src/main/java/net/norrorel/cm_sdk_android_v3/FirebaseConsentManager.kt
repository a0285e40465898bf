/*
 * Public class whose companion holds only one private string constant.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep
public class FirebaseConsentManager {
    public companion object {
        private const val TAG = "FirebaseConsentManager"
    }
}
