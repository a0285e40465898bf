/*
 * A JSON adapter that forwards every DataSerializer call to one Gson instance, which is created on
 * first use and then reused. The Type overloads let callers describe generic targets that a plain
 * Class cannot carry.
 */
package com.bradara.calmetra.uclfantasy.business.utils

import com.google.gson.Gson

import java.lang.reflect.Type

import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class DataSerializerImpl @Inject constructor(): DataSerializer {

    private val gson: Gson by lazy { Gson() }

    override fun <T> fromJson(json: String?, clazz: Class<T>?): T {
        return gson.fromJson(json, clazz)
    }

    override fun toJson(value: Any?): String {
        return gson.toJson(value)
    }

    override fun <T> fromJson(json: String?, type: Type?): T {
        return gson.fromJson(json, type)
    }

    override fun toJson(value: Any?, typeOfSrc: Type): String {
        return gson.toJson(value, typeOfSrc)
    }
}
