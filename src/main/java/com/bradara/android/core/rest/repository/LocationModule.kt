package com.bradara.android.core.rest.repository

import android.content.Context
import android.content.SharedPreferences
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.location.UefaLocationApi
import com.bradara.android.core.data.DefaultLocationPreferences
import com.bradara.android.core.data.LocationPreferences
import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * What LocationRepository is built from: the location service on the Base.UEFA_LOCATION host
 * (built by ApiFactory, as the ticket holder service) and the saved locations in the app's
 * default shared preferences.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object LocationModule {

    @Provides
    @Singleton
    fun provideUefaLocationApi(@ApplicationContext context: Context): UefaLocationApi =
        ApiFactory.createRetrofit(context, Api.getHost(Base.UEFA_LOCATION))
            .create(UefaLocationApi::class.java)

    @Provides
    fun provideLocationPreferences(preferences: SharedPreferences): LocationPreferences =
        DefaultLocationPreferences(preferences)
}
