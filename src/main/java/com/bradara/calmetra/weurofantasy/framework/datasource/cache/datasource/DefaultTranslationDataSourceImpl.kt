/*
 * Loads the bundled English translation tables from the app's JSON assets as key-to-text maps.
 * Each method opens its asset and reads it through a UTF-8 JsonReader into Gson. It then unwraps
 * data.value.translation from the parsed response. The nested use blocks close the reader and the
 * stream even when parsing throws.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.datasource

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.bradara.calmetra.weurofantasy.business.data.source.DefaultTranslationDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.weurofantasy.framework.datasource.model.feed.TranslationResponse

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.InputStreamReader

import javax.inject.Inject

class DefaultTranslationDataSourceImpl @Inject constructor(
    @ApplicationContext private val context: Context
): DefaultTranslationDataSource {

    /**
     * A single Gson instance is shared by both loaders.
     */
    private val gson = Gson()

    override suspend fun getDefaultCardTranslation(): Map<String, String> {
        // Opening this asset throws if the file is not bundled.
        return context.assets.open("translations-card_1_2_1_en.json").use { inputStream ->
            JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { jsonReader ->
                val typeToken = object : TypeToken<BaseResponse<TranslationResponse>>() {}.type
                // The anonymous TypeToken subclass keeps the generic argument TranslationResponse,
                // which erasure would otherwise drop. This lets Gson build the nested response
                // type.
                val translationResponse = gson.fromJson<BaseResponse<TranslationResponse>>(
                    jsonReader, typeToken
                )
                // If data, value or translation is missing, the result is an empty map rather than
                // null.
                translationResponse.data?.value?.translation ?: emptyMap()
            }
        }
    }

    /**
     * Works the same way as the card loader but reads the game translation asset.
     */
    override suspend fun getDefaultGameTranslation(): Map<String, String> {
        return context.assets.open("translations-new_40_3_en.json").use { inputStream ->
            JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { jsonReader ->
                val typeToken = object : TypeToken<BaseResponse<TranslationResponse>>() {}.type
                val translationResponse = gson.fromJson<BaseResponse<TranslationResponse>>(
                    jsonReader, typeToken
                )
                // The same null chain as the card loader, so missing fields give an empty map.
                translationResponse.data?.value?.translation ?: emptyMap()
            }
        }
    }
}
