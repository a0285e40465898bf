package com.bradara.feature.core.network.misc

import com.squareup.moshi.Json
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes enum values in request parameters as the JSON name they have (their @Json name, else the
 * constant's name).
 */
class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? =
        if (type is Class<*> && type.isEnum) {
            Converter<Enum<*>, String> { value ->
                value.javaClass.getField(value.name).getAnnotation(Json::class.java)?.name ?: value.name
            }
        } else {
            null
        }
}
