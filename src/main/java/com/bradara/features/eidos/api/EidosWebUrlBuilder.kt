/*
 * Builds a website link by putting the article language in place of "[lang]" in the host, then
 * appending the relative path with no separator added.
 */
package com.bradara.features.eidos.api

import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base

internal class EidosWebUrlBuilder(private val articleLanguage: String, private val relativePath: String) {

  fun buildUrl(): String =
    Api.getHost(Base.UEFA_WEBSITE).replace(REPLACE_PART, articleLanguage) + relativePath

  companion object {
    private const val REPLACE_PART = "[lang]"
  }
}
