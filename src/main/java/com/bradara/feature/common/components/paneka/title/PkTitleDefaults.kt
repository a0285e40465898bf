/*
 * Declares an empty defaults object for the title component.
 */
package com.bradara.feature.common.components.paneka.title

object PkTitleDefaults {}
