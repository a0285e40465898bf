/*
 * Produces the Moshi instance for this API from a caller-supplied Moshi.Builder. It prepares a
 * polymorphic adapter factory that picks a PostHolder subtype from the "datasource" field, and
 * enum adapters for six enum types. It hands them to the builder through its b and a calls, then
 * builds. The enum adapters read names that match no constant as null and accept JSON null, so an
 * unexpected value from the server does not fail the whole parse.
 */
package com.bradara.android.core.rest.selritia.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.bradara.android.core.rest.selritia.model.posts.ComposerPostHolder
import com.bradara.android.core.rest.selritia.model.posts.EditorialPostHolder
import com.bradara.android.core.rest.selritia.model.posts.EidosPostHolder
import com.bradara.android.core.rest.selritia.model.posts.MatchEventPost
import com.bradara.android.core.rest.selritia.model.posts.MatchEventPostHolder
import com.bradara.android.core.rest.selritia.model.posts.MatchInfoPostHolder
import com.bradara.android.core.rest.selritia.model.posts.MediaManagerPostHolder
import com.bradara.android.core.rest.selritia.model.posts.PostHolder
import com.bradara.android.core.rest.selritia.model.posts.TumblerPost
import com.bradara.android.core.rest.selritia.model.posts.TumblerPostHolder
import com.bradara.android.core.rest.selritia.model.posts.UnSupportedPost
import com.bradara.android.core.rest.selritia.model.posts.UnSupportedPostsHolder
import com.bradara.android.core.rest.model.match.MatchEventSubType
import com.bradara.android.core.rest.model.match.MatchEventType
import com.bradara.features.eidos.api.models.ImageRatio
import com.bradara.features.eidos.api.models.MediaType

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SelriTiaAPIModule_ProvideMoshiFactory : Factory<Moshi> {
    override fun get(): Moshi {
        throw NullPointerException()
    }

    public companion object {
        @JvmStatic
        public fun provideMoshi(builder: Moshi.Builder): Moshi {
            // Posts are told apart by their "datasource" label; unknown ones fall back to an unsupported post
            val factory = PolymorphicJsonAdapterFactory.of(PostHolder::class.java, "datasource")
                .withSubtype(MediaManagerPostHolder::class.java, "MediaManager")
                .withSubtype(EidosPostHolder::class.java, "Eidos")
                .withSubtype(EditorialPostHolder::class.java, "UefaEditorial")
                .withSubtype(TumblerPostHolder::class.java, "Tumblr")
                .withSubtype(MatchInfoPostHolder::class.java, "MatchSummary")
                .withSubtype(MatchEventPostHolder::class.java, "MatchEvents")
                .withSubtype(ComposerPostHolder::class.java, "Composer")
                .withDefaultValue(UnSupportedPostsHolder(post = UnSupportedPost()))
            // Each enum adapter is built the same way. withUnknownFallback(null) turns a name with
            // no matching constant into null instead of throwing, and nullSafe() passes a JSON
            // null through as null. For example, an unknown MatchEventType name in a payload reads
            // as null rather than aborting the response.
            builder.b(MatchEventType::class.java,
                EnumJsonAdapter.create(MatchEventType::class.java).withUnknownFallback(null).nullSafe())
            builder.b(MatchEventSubType::class.java,
                EnumJsonAdapter.create(MatchEventSubType::class.java).withUnknownFallback(null).nullSafe())
            builder.b(MediaType::class.java,
                EnumJsonAdapter.create(MediaType::class.java).withUnknownFallback(null).nullSafe())
            builder.b(ImageRatio::class.java,
                EnumJsonAdapter.create(ImageRatio::class.java).withUnknownFallback(null).nullSafe())
            // Phase and Type are enums nested in the post models; they get the same
            // unknown-to-null handling as the enums above.
            builder.b(MatchEventPost.Phase::class.java,
                EnumJsonAdapter.create(MatchEventPost.Phase::class.java).withUnknownFallback(null).nullSafe())
            builder.b(TumblerPost.Type::class.java,
                EnumJsonAdapter.create(TumblerPost.Type::class.java).withUnknownFallback(null).nullSafe())
            // The polymorphic factory maps each listed "datasource" label to one holder class, for
            // example "Tumblr" to TumblerPostHolder. For any label not listed it returns the same
            // UnSupportedPostsHolder instance.
            builder.a(factory)
            // Anything added to the builder after this build is not part of the returned Moshi.
            return builder.build()
        }
    }
}
