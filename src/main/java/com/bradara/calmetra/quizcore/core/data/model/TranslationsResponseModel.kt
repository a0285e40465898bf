package com.bradara.calmetra.quizcore.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Translations response model.
 *
 * @property translations translated texts by key
 */
data class TranslationsResponseModel(
    @SerializedName("translation")
    val translations: Map<String, String>?
)
