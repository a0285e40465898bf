package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import android.content.Context
import com.bradara.calmetra.uclfantasy.business.data.cache.BusterDataSource
import com.bradara.calmetra.uclfantasy.business.domain.buster.GetEndpointSlug
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps each GET endpoint's cache-buster value in the app's preferences, keyed by the slug's name,
 * so a value survives a restart until a POST busts it or the user's data is cleared.
 */
@Singleton
class BusterDataSourceImpl @Inject constructor(
    @ApplicationContext context: Context,
) : BusterDataSource {

    private val prefs = context.getSharedPreferences("uclfantasy_buster", Context.MODE_PRIVATE)

    override suspend fun getBusterString(slug: GetEndpointSlug): String? = prefs.getString(slug.name, null)

    override suspend fun setBusterString(slug: GetEndpointSlug, busterString: String) {
        prefs.edit().putString(slug.name, busterString).apply()
    }

    override suspend fun clearAllBuster() {
        prefs.edit().clear().apply()
    }
}
