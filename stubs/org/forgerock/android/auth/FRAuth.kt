// Stand-in for the ForgeRock Android SDK (org.forgerock.android.auth), which the registry does not
// serve: a sign-in service is not rebuilt. Nobody is signed in here, and a sign-in fails at once.
package org.forgerock.android.auth

import android.content.Context

object FRAuth {
    /** Would connect the service with these options: it is not reached. */
    @JvmStatic
    fun start(context: Context, options: FROptions) {}
}
