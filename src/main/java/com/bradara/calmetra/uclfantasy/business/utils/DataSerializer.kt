package com.bradara.calmetra.uclfantasy.business.utils

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * JSON conversion used by the preferences store, the Room converters and the repositories. The
 * Class overload is for plain types, the Type overload for generic ones.
 */
interface DataSerializer {
    fun <T> fromJson(json: String?, classOf: Class<T>?): T
    fun <T> fromJson(json: String?, type: Type?): T
    fun toJson(input: Any?): String
    fun toJson(input: Any?, type: Type): String
}

/**
 * Reads [json] as the type the caller expects, generic arguments included.
 */
inline fun <reified T> DataSerializer.fromJson(json: String?): T =
    fromJson(json, object : TypeToken<T>() {}.type)
