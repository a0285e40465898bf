package com.bradara.feature.core.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.util.Locale

/** Whether the app may read the device's location, precisely or approximately. */
fun Context.hasLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Whether geo is enabled for tracking ("geo_status"): a location permission is granted. */
fun isGeoEnabled(context: Context): Boolean = context.hasLocationPermission()

/**
 * The device's geo region: the country (ISO code, upper case) of the mobile network it is on,
 * else of its SIM card; null when neither is known, e.g. on a device without telephony.
 */
fun getGeoRegion(context: Context): String? {
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
    return listOf(telephony.networkCountryIso, telephony.simCountryIso)
        .firstOrNull { !it.isNullOrEmpty() }
        ?.uppercase(Locale.ROOT)
}
