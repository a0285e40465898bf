/*
 * Decodes the landing_menu JSON key into a nullable list of menu sections.
 */
package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Menu(
  @SerialName("landing_menu") val landingMenu : List<MenuSection>?
)
