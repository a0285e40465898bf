/*
 * Deserializes the landing_menu JSON array into a nullable list of menu sections.
 */
package com.bradara.calmetra.bracket.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Menu(@SerialName("landing_menu") val landingMenu: List<MenuSection>?)
