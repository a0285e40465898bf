/*
 * Builds a view intent for a store listing. It first tries the store-app URL for the given
 * package, then a web store URL if no activity resolves it. It returns null for a null context or
 * when neither URL resolves.
 */
package com.bradara.ucl.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bradara.euro2016.R

object IntentHelper {

    fun findStoreIntent(context: Context?, packageName: String): Intent? {
        if (context != null) {
            val url = String.format(context.getString(R.string.play_store_app_url), packageName)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val storeApps = context.packageManager.queryIntentActivities(intent, 0)
            if (storeApps.isNotEmpty()) {
                return intent
            } else {
                // The web fallback is built from the ticketing package name in resources, not from
                // the packageName argument.
                val webUrl = getTicketingStoreUrl(context)
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                val webStoreApps = context.packageManager.queryIntentActivities(webIntent, 0)
                if (webStoreApps.isNotEmpty()) {
                    return webIntent
                }
            }
        }
        return null
    }

    private fun getTicketingStoreUrl(context: Context): String =
        String.format(
            context.getString(R.string.play_store_web_url),
            context.getString(R.string.ticketing_app_package_name)
        )
}
