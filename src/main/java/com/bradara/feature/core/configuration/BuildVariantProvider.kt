/*
 * Gives the app's build variant; isRelease is derived from it and is true only for
 * AppBuildVariant.RELEASE.
 */
package com.bradara.feature.core.configuration

interface BuildVariantProvider {

    val buildVariant: AppBuildVariant

    val isRelease: Boolean
        get() {
            return buildVariant == AppBuildVariant.RELEASE
        }
}
