package com.bradara.idp.utils

import android.util.Log

/**
 * The IdP module's log: each message goes to logcat under its tag, or under its category's tag
 * when it has none. Debug messages are written only after [init].
 */
object IdpLogger {

    enum class Category {
        GENERAL,
        AUTHENTICATION,
        NETWORK,
        VALIDATION,
    }

    @Volatile
    private var initialized = false

    fun init() {
        initialized = true
    }

    fun log(
        category: Category,
        message: String,
        throwable: Throwable? = null,
        level: LogLevel = LogLevel.DEBUG,
        tag: String? = null,
    ) {
        if (level == LogLevel.DEBUG && !initialized) return
        val logTag = tag ?: "Idp_${category.name}"
        val text = if (throwable != null) "$message\n${Log.getStackTraceString(throwable)}" else message
        Log.println(level.priority, logTag, text)
    }

    fun logError(category: Category, throwable: Throwable) =
        log(category, throwable.message ?: throwable.toString(), throwable, LogLevel.ERROR)

    fun d(category: Category, message: String, throwable: Throwable? = null) =
        log(category, message, throwable, LogLevel.DEBUG)

    fun i(category: Category, message: String, throwable: Throwable? = null) =
        log(category, message, throwable, LogLevel.INFO)

    fun w(category: Category, message: String, throwable: Throwable? = null) =
        log(category, message, throwable, LogLevel.WARN)
}
