package com.bradara.feature.core.utils.deviceinfo

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

object PackageInfoHelper {

    /** The app's version code, or null when the package manager doesn't know the app. */
    fun getVersionCode(context: Context): Int? =
        try {
            PackageInfoCompat.getLongVersionCode(
                context.packageManager.getPackageInfo(context.packageName, 0)
            ).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
