/*
 * Tells Hilt which concrete class satisfies each cache, preference, serializer and notification
 * interface in the singleton component. Each @Binds method maps the implementation type of its
 * parameter to the interface it returns, so Dagger has to be able to build that implementation
 * itself. Injecting the interface then yields the bound implementation.
 */
package com.bradara.calmetra.quizcore.core.di.modules

import com.bradara.calmetra.quizcore.core.business.data.PreferenceManager
import com.bradara.calmetra.quizcore.core.business.data.cache.ConfigCacheDataSource
import com.bradara.calmetra.quizcore.core.business.data.cache.TranslationCacheDataSource
import com.bradara.calmetra.quizcore.core.business.ghcore.CalmeTraNotificationServicesImpl
import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices
import com.bradara.calmetra.quizcore.core.business.utils.DataSerializer
import com.bradara.calmetra.quizcore.core.business.utils.DataSerializerImpl
import com.bradara.calmetra.quizcore.core.data.local.datasource_impl.ConfigCacheDataSourceImpl
import com.bradara.calmetra.quizcore.core.data.local.datasource_impl.TranslationCacheDataSourceImpl
import com.bradara.calmetra.quizcore.core.preference.DataStoreImpl
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCache
import com.bradara.calmetra.quizcore.core.preference.QuizAttemptCacheImpl
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.preference.SessionCacheImpl
import com.bradara.calmetra.quizcore.overview.NotificationMessageCardPrefManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

// These methods don't have any implementation and are used by dagger to
// provide the instance bound to a specific interface.
@Module
@InstallIn(SingletonComponent::class)
internal interface BindCacheDataSourceModule {
    /*
     *used dagger bind annotation because Dagger needs to know the concrete type of object
     * to return when implementation are passed as a return type.
     */

    @Binds
    fun provideConfigCacheDataSource(configCacheDataSourceImpl: ConfigCacheDataSourceImpl):
            ConfigCacheDataSource

    /**
     * Requests for TranslationCacheDataSource are served by TranslationCacheDataSourceImpl.
     */
    @Binds
    fun provideTranslationCacheDataSource(translationCacheDataSourceImpl: TranslationCacheDataSourceImpl):
            TranslationCacheDataSource

    /**
     * Requests for SessionCache resolve to SessionCacheImpl, the same class SessionRepositoryImpl
     * receives directly.
     */
    @Binds
    fun provideSessionCache(cacheDataSourceImpl: SessionCacheImpl):
            SessionCache

    /**
     * Requests for QuizAttemptCache resolve to QuizAttemptCacheImpl.
     */
    @Binds
    fun provideAttemptCache(cacheDataSourceImpl: QuizAttemptCacheImpl):
            QuizAttemptCache

    /**
     * DataStoreImpl serves PreferenceManager here and NotificationMessageCardPrefManager below, so
     * one class backs both interfaces.
     */
    @Binds
    fun providePreferenceManager(dataStoreImpl: DataStoreImpl):
            PreferenceManager

    /**
     * Requests for NotificationMessageCardPrefManager are also served by DataStoreImpl.
     */
    @Binds
    fun provideNotificationProvide(dataStoreImpl: DataStoreImpl):
            NotificationMessageCardPrefManager

    /**
     * Requests for DataSerializer resolve to DataSerializerImpl.
     */
    @Binds
    fun provideDataSerializer(dataSerializerImpl: DataSerializerImpl):
            DataSerializer

    /**
     * Requests for NotificationServices are served by CalmeTraNotificationServicesImpl.
     */
    @Binds
    fun provideNotificationCache(services: CalmeTraNotificationServicesImpl):
            NotificationServices
}
