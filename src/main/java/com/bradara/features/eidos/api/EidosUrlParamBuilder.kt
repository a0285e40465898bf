package com.bradara.features.eidos.api

import java.util.Locale

internal class EidosUrlParamBuilder(private val listname: String, private val language: String) {
  fun buildUpperParam(): String {
    // listname "news", language "en" gives "NEWS/EN", whatever the device locale.
    return "${listname.uppercase(Locale.ROOT)}/${language.uppercase(Locale.ROOT)}"
  }
}
