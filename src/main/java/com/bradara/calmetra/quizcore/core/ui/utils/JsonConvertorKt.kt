/*
 * Gson is given a reified TypeToken so generic types such as List<Foo> keep their element type;
 * any exception yields null instead of propagating.
 */
package com.bradara.calmetra.quizcore.core.ui.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

inline fun <reified T> toJson(o: T): JsonElement? =
    try {
        Gson().toJsonTree(o, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }

inline fun <reified T> fromJson(json: String): T? =
    try {
        Gson().fromJson(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
