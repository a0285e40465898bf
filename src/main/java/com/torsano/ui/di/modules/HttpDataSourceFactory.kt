/*
 * Creates a Media3 DefaultHttpDataSource.Factory whose only customisation is a User-Agent that
 * carries the host app's version name and the Android release.
 */
package com.torsano.ui.di.modules

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import dagger.internal.Factory
import dagger.internal.InstanceFactory

class HttpDataSourceFactory(
    private val contextProvider: InstanceFactory<Context>,
) : Factory<DefaultHttpDataSource.Factory> {

    override fun get(): DefaultHttpDataSource.Factory {
        val context = contextProvider.get()

        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        // Stays "?" when the package lookup throws NameNotFoundException. A null versionName
        // becomes the text "null" through toString().
        var versionName = "?"
        try {
            val packageName = context.packageName
            val info = context.packageManager.getPackageInfo(packageName, 0)
            versionName = info.versionName.toString()
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        // For version name X on Android release R, the agent is the SDK prefix, then X, then "
        // (Linux;Android R)", then the fixed media suffix.
        httpDataSourceFactory.setUserAgent(
            "ClipKitSDK/" +
                    versionName +
                    " (Linux;Android " +
                    Build.VERSION.RELEASE +
                    ") AndroidXMedia3/1.4.0"
        )

        return httpDataSourceFactory
    }
}
