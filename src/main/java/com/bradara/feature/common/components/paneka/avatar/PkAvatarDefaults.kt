/*
 * Declares PkAvatarDefaults as an object with no members or state.
 */
package com.bradara.feature.common.components.paneka.avatar

object PkAvatarDefaults
