package com.bradara.features.eidos.api

import com.bradara.feature.core.network.misc.Environment

class EidosConstants(private val environment: Environment) {

  class Kind

  class Section

  companion object {
    fun bindBaseUrlFromConstants(constants: EidosConstants): String =
      when (constants.environment) {
        // TEST throws NotImplementedError when called.
        Environment.TEST -> TODO("Not Implemented yet!")
        Environment.PROD -> "https://editorial.sports-app.example/[lang]"
        Environment.INT -> "https://editorial-int.sports-app.example/[lang]"
        Environment.PRE -> "https://editorial-pre.sports-app.example/[lang]"
      }.replace("[lang]", "", ignoreCase = false)
  }
}
