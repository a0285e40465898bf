package com.bradara.idp.auth

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * The files of the IdP module's preference stores: the cached fan and the cached OIDC endpoints.
 */
internal object DataStoreProvider {
    fun fanFile(context: Context): File = context.preferencesDataStoreFile("fan_cache")

    fun oidcFile(context: Context): File = context.preferencesDataStoreFile("oidc_endpoints_cache")
}
