/*
 * Declares PkLiveTagDefaults, an empty class visible only within this module.
 */
package com.bradara.feature.common.components.paneka.tag.live

internal class PkLiveTagDefaults
