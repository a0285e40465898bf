/*
 * Sealed root type that PkAvatarIconData and PkAvatarImageBadgeData extend.
 */
package com.bradara.feature.common.components.paneka.avatar

sealed class PkAvatarImageBaseData
