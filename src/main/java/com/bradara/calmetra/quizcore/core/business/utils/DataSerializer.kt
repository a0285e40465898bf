/*
 * Abstraction over JSON conversion, so callers can parse and produce JSON without depending on one
 * library.
 */
package com.bradara.calmetra.quizcore.core.business.utils

import java.lang.reflect.Type

interface DataSerializer {
    fun <T> fromJson(json: String?, typeOfT: Class<T>?): T
    fun <T> fromJson(json: String?, typeOfT: Type?): T
    fun toJson(src: Any?): String
    fun toJson(src: Any?, typeOfSrc: Type): String
}
