package com.bradara.ucl.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.bradara.feature.core.configuration.AppBuildVariant
import com.bradara.feature.core.configuration.BuildVariantProvider

/**
 * The app's build variant, read from the installed app's debuggable flag (the app's BuildConfig
 * holds no DEBUG field): a debuggable build is DEBUG, any other RELEASE.
 */
class BuildVariantProviderImpl(context: Context) : BuildVariantProvider {

    override val buildVariant: AppBuildVariant =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) AppBuildVariant.DEBUG
        else AppBuildVariant.RELEASE
}
