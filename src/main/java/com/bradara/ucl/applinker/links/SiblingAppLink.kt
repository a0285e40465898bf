package com.bradara.ucl.applinker.links

import android.content.pm.PackageManager
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.SiblingAppHelper
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class SiblingAppLink {

    /**
     * The sibling-app link (id 0, key SIBLING_APP, no content type) sends a universal link that
     * an installed sibling app supports to that app's store page. Push notifications never name a
     * sibling app, so its push predicate is always false.
     */
    @Provides
    @IntoSet
    fun makeLink(
        navigator: Navigator,
        onboardingFlowManager: OnboardingFlowManager,
        siblingAppHelper: SiblingAppHelper,
        rsRepository: Lazy<RSRepository>,
    ): AppLink = AnyAppLink(
        order = 0,
        type = "SIBLING_APP",
        contentType = null,
        universalLinkPredicate = { universalLink ->
            val url = universalLink.content["url"]
            // True only when both the url and the sibling package are non-empty.
            val packageName = findSiblingPackage(siblingAppHelper, url, false)
            url?.isNotEmpty() == true && packageName?.isNotEmpty() == true
        },
        pushNotificationPredicate = { false },
        rsRepository = rsRepository.get(),
    ) { output, _, _ ->
        // Only universal links pass the predicates, so the output is a universal link.
        val destinationUrl = (output as UniversalLinkAppLinkerOutput).universalLink.content["url"]
        // The Super Cup's sibling is wanted when one of its slugs occurs in the url.
        val isForSuperCup = rsRepository.get()
            .getCompetitionByCode("SCUP")
            .competitionSlugsByPhase?.values?.flatten()
            ?.firstOrNull { slug -> destinationUrl?.contains(slug) == true }
            ?.isNotEmpty() ?: false
        val packageName = findSiblingPackage(siblingAppHelper, destinationUrl, isForSuperCup)
        onboardingFlowManager.setSkipped(true)
        // The store opens only when both package and url are non-empty.
        if (!packageName.isNullOrEmpty() && !destinationUrl.isNullOrEmpty()) {
            navigator.openAppStore(packageName, destinationUrl)
        }
    }

        /**
         * Returns the installed sibling package whose competition slugs occur in
         * siblingAppPackageName, or null if that name is null or empty or nothing matches. When
         * hideUel is set, any candidate containing "uel" is dropped.
         */
        fun findSiblingPackage(
            siblingAppHelper: SiblingAppHelper,
            siblingAppPackageName: String?,
            hideUel: Boolean
        ): String? =

            if (!siblingAppPackageName.isNullOrEmpty()) {
                // Candidates are the keys of the current settings distributions, sorted shortest
                // first.
                val distributions =
                    siblingAppHelper.settingsHelper.rsRepository.localDataSource.getCachedSettings().distributions.keys.toMutableList()

                // Ordering list by package length.
                distributions.sortWith(compareBy { it.length })

                // This constant splits into three segments, so the filter below passes only
                // three-segment distribution names. The dev/debug and adhoc/hockeyapp/beta branch
                // applies only when both names have four segments.
                val configuredPackageName = "com.bradara.euro2016".split(".")
                val availableSiblings = mutableListOf<String>()

                // Filter configured siblings by configured package name and check if they are installed, ignoring {flavor} suffix
                distributions
                    .filter { name ->
                        val prefix = name.split(".")
                        if (configuredPackageName.size == 3 && prefix.size == 3) return@filter true
                        if (configuredPackageName.size == 4 && prefix.size == 4) {
                            val branch = configuredPackageName.last()
                            val applicationBranch = prefix.last()
                            val devPrefix = listOf("dev", "debug")
                            val adhocPrefix = listOf("adhoc", "hockeyapp", "beta")
                            return@filter (devPrefix.contains(branch) && devPrefix.contains(
                                applicationBranch
                            )) || (adhocPrefix.contains(branch) && adhocPrefix.contains(
                                applicationBranch
                            ))
                        } else return@filter false
                    }
                    .forEach { name ->
                        try {
                            // Throws NameNotFoundException for a package that is not installed,
                            // and that name is then skipped.
                            siblingAppHelper.context.packageManager.getPackageInfo(
                                name, PackageManager.GET_META_DATA
                            )
                            availableSiblings.add(name)
                        } catch (ex: PackageManager.NameNotFoundException) {
                            // not installed
                        }
                    }
                // Packages with more segments come first, so find prefers them. The sort is
                // stable, so packages of equal size keep their shortest-first order.
                val installedSiblings = availableSiblings.toMutableList()
                    .map { it.split(".") }
                    .sortedByDescending { it.size }
                    .map { it.joinToString(".") }
                    .toList()
                val siblings =
                    if (hideUel) installedSiblings.filter { !it.contains("uel") } else installedSiblings
                siblings
                    .find { siblingPackage ->
                        siblingAppHelper.getCompetitionSlugsForPackage(siblingPackage)
                            .any { slug ->
                                siblingAppPackageName.contains(slug)
                            }
                    }
            } else null
}
