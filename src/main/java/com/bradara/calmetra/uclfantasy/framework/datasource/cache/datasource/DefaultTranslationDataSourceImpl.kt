/*
 * Loads fallback translation dictionaries from two JSON files bundled in the app assets, one for
 * card text and one for game text. Each call reopens and parses its file with Gson, streaming
 * through a JsonReader into a BaseResponse wrapper, and returns the inner key-to-text map. Nothing
 * is cached between calls, and a missing data or value section yields an empty map rather than
 * null.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.bradara.calmetra.uclfantasy.business.data.source.DefaultTranslationDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.TranslationResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import javax.inject.Inject

class DefaultTranslationDataSourceImpl @Inject constructor(@ApplicationContext private val context: Context) : DefaultTranslationDataSource {
    /**
     * One Gson instance is shared by both methods, since they parse the same wrapper type.
     */
    private val gson = Gson()

    override suspend fun getDefaultCardTranslation(): Map<String, String> {
        // This initial empty map is overwritten inside the block below, possibly with null, so it
        // is not what guarantees a non-null result.
        var translationMap: Map<String, String>? = emptyMap()

        // The nested use blocks close the reader and the asset stream even if parsing throws, and
        // an exception from opening or parsing propagates to the caller.
        context.assets.open("translations-card_1_2_1_en.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val translationType: Type = object : TypeToken<BaseResponse<TranslationResponse>>() {}.type
                // The TypeToken subclass keeps the generic argument that erasure would otherwise
                // drop, so Gson builds the nested TranslationResponse instead of a plain map.
                val baseResponse = gson.fromJson<BaseResponse<TranslationResponse>>(jsonReader, translationType)
                translationMap =
                    baseResponse.data?.value?.let { TranslationResponse ->
                        (TranslationResponse as TranslationResponse).translation
                    }
            }
        }

        // Covers the case where data or value is absent, for example a file whose data key is
        // missing.
        return translationMap ?: emptyMap()
    }

    override suspend fun getDefaultGameTranslation(): Map<String, String> {
        var translationMap: Map<String, String>? = emptyMap()

        // Same steps as the card method, differing only in the asset file read.
        context.assets.open("translations-new_40_3_en.json").use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val translationType: Type = object : TypeToken<BaseResponse<TranslationResponse>>() {}.type
                val baseResponse = gson.fromJson<BaseResponse<TranslationResponse>>(jsonReader, translationType)
                translationMap =
                    baseResponse.data?.value?.let { TranslationResponse ->
                        (TranslationResponse as TranslationResponse).translation
                    }
            }
        }

        return translationMap ?: emptyMap()
    }
}
