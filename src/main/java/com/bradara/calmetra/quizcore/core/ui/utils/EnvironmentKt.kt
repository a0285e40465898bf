/*
 * Picks the backend host from the "environment" config value: "pre" and "int" select their hosts,
 * and any other or missing value means production.
 */
package com.bradara.calmetra.quizcore.core.ui.utils

import com.bradara.calmetra.core.library.CalmeTraConstants

fun getEnvironment() = when (CalmeTraConstants.config["environment"] as String? ?: "prod") {
    "pre" -> Env.PRE
    "int" -> Env.INT
    else -> Env.PROD
}
fun getBaseUrl() = when (getEnvironment()) {
    Env.PRE -> "https://pre.gamehub.example"
    Env.INT -> "https://int.gamehub.example"
    Env.PROD -> "https://gamehub.example"
}
