/*
 * Declares PkTagDefaults, an empty class visible only within this module.
 */
package com.bradara.feature.common.components.paneka.tag.regular

internal class PkTagDefaults
