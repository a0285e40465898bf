/*
 * Gson-backed implementation of DataSerializer, in which each method forwards straight to the
 * matching Gson call.
 */
package com.bradara.calmetra.quizcore.core.business.utils

import com.google.gson.Gson
import java.lang.reflect.Type
import javax.inject.Inject

class DataSerializerImpl @Inject constructor() : DataSerializer {

    /**
     * Gson is created on first use and then shared by all four methods, so building this class
     * costs nothing until JSON is handled.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    override fun <T> fromJson(json: String?, typeOfT: Class<T>?): T {
        return gson.fromJson(json, typeOfT)
    }

    override fun <T> fromJson(json: String?, typeOfT: Type?): T {
        return gson.fromJson(json, typeOfT)
    }

    override fun toJson(src: Any?): String {
        return gson.toJson(src)
    }

    override fun toJson(src: Any?, typeOfSrc: Type): String {
        return gson.toJson(src, typeOfSrc)
    }
}
