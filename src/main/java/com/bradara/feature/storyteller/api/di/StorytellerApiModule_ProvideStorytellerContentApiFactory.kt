/*
 * Creates the StorytellerContentService proxy. The environment from StorytellerConstants picks a
 * base URL, which is set on the injected Retrofit.Builder before the service is built and created.
 */
package com.bradara.feature.storyteller.api.di

import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.storyteller.api.data.StorytellerConstants
import com.bradara.feature.storyteller.api.data.StorytellerContentService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class StorytellerApiModule_ProvideStorytellerContentApiFactory :
    Factory<StorytellerContentService> {

    override fun get(): StorytellerContentService {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideStorytellerContentApi(
            retrofitBuilder: Retrofit.Builder,
            storytellerConstants: StorytellerConstants
        ): StorytellerContentService {
            val environment: Environment = storytellerConstants.environment
            val baseUrl: String
            // The when must cover every Environment constant, or baseUrl is not definitely
            // assigned and compilation fails, so a new constant has to be mapped here. PROD, INT
            // and PRE share one URL.
            when (environment) {
                Environment.PROD,
                Environment.INT,
                Environment.PRE,
                    -> baseUrl = "https://api.usestoryteller.com/api/"

                Environment.TEST ->
                    throw NotImplementedError("An operation is not implemented: Not Implemented yet!")
            }
            // baseUrl changes the injected builder itself and returns it. Retrofit requires the
            // URL's path to end in a slash so that relative endpoint paths resolve under it.
            val storytellerContentService: StorytellerContentService =
                retrofitBuilder.baseUrl(baseUrl).build().create(StorytellerContentService::class.java)
            return Preconditions.checkNotNull<StorytellerContentService>(
                storytellerContentService,
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
