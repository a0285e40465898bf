package com.bradara.calmetra.uclfantasy.framework.ui.feature_card

/**
 * The fallback is evaluated only when the key is missing; otherwise it returns "-".
 */
fun Map<String,String>.getTranslation(key: String, default: () -> String = { "-" }): String = get(key) ?: default()
