/*
 * Decides which fragment a home screen tab shows in the host fragment's child container, and
 * switches between tabs. navigateTo first checks a coming-soon flag in the store config; if it is
 * set, a maintenance screen goes to the navigation host instead. Otherwise navigateTo builds one
 * transaction that hides the previously active tag and then shows, replaces or adds the target,
 * asking getDesiredOrMaintenanceFragment whenever a fresh instance is needed. After the commit it
 * records the active tag, publishes it through visibleFragmentString and calls onNavigated, then
 * polls the shown fragment's view until it is visible before calling onVisibleAgain.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.source.MaintenanceDataSource
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.getNavFragment
import com.bradara.calmetra.uclfantasy.framework.ui.maintenance.MaintenanceBundle
import com.bradara.calmetra.uclfantasy.framework.ui.maintenance.MaintenanceFragment
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject

/**
 * Scoped to one host fragment, so the tracked active tag lives as long as that fragment's
 * component.
 */
@FragmentScoped
class HomeFragmentManagerHelper @Inject constructor(
    private val fragment: Fragment,
    private val store: Store,
    private val maintenanceHelper: MaintenanceDataSource
) {
    /**
     * Backing field for visibleFragmentString, set to the tag on every navigation that is not
     * coming-soon, so observers see tab switches.
     */
    private val _visibleFragmentString = MutableLiveData<String>()
    /**
     * Tag of the fragment last navigated to. It is null until the first navigation, in which case
     * nothing is hidden, and coming-soon navigation never updates it.
     */
    private var _activeFragmentTag: String? = null

    /**
     * Chooses what to add for a tag: game-wide maintenance wins over section maintenance for that
     * tag, and only when neither applies does it build the real fragment and attach the bundle as
     * its arguments. Missing maintenance details fall back to empty strings and false.
     */
    private fun getDesiredOrMaintenanceFragment(
        tag: String,
        bundle: Bundle?,
        getFragment: () -> Fragment
    ): Fragment {
        if (maintenanceHelper.isGameMaintenanceEnabled("3.4.23")) {
            val gameLevelMaintenance = maintenanceHelper.getGameLevelMaintenance()
            return MaintenanceFragment.newInstance(
                MaintenanceBundle(
                    "game",
                    gameLevelMaintenance?.affectedVersion ?: "",
                    gameLevelMaintenance?.tryOnWeb ?: false,
                    store.config?.tryOnWebUrl ?: "",
                    gameLevelMaintenance?.showUpdateButton ?: false,
                    tag
                )
            )
        } else if (maintenanceHelper.isSectionLevelMaintenanceEnabled(tag, "3.4.23")) {
            val sectionLevelMaintenance = maintenanceHelper.getSectionLevelMaintenance(tag)
            return MaintenanceFragment.newInstance(
                MaintenanceBundle(
                    "section",
                    sectionLevelMaintenance?.affectedVersion ?: "",
                    sectionLevelMaintenance?.tryOnWeb ?: false,
                    store.config?.tryOnWebUrl ?: "",
                    sectionLevelMaintenance?.showUpdateButton ?: false,
                    tag
                )
            )
        } else {
            return getFragment.invoke().apply {
                arguments = bundle
            }
        }
    }

    val activeFragmentTag: String?
        get() = _activeFragmentTag

    val fragmentManager: FragmentManager get() = fragment.childFragmentManager

    /**
     * Removes every child fragment whose tag differs from excludeFragment, each in its own
     * committed transaction, so fragments with a null tag are removed too. The active tag is not
     * reset.
     */
    fun clearFragments(excludeFragment: String) {
        val fragmentsToRemove = fragment.childFragmentManager.fragments

        fragmentsToRemove.forEach { fragmentToKill ->
            if (fragmentToKill.tag != excludeFragment) {
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction.remove(fragmentToKill)
                transaction.commit()
            }
        }
    }


    val visibleFragmentString: LiveData<String> get() = _visibleFragmentString

    fun navigateTo(
        tag: String,
        bundle: Bundle? = null,
        getFragment: () -> Fragment,
        onNavigated: (String) -> Unit
    ) {


        // The coming-soon flag bypasses the child container: the maintenance screen goes through
        // the navigation host, and the active tag, the LiveData and onNavigated are left
        // untouched.
        if (store.config?.comingSoonMaintenance == true) {
            val fragmentToOpen = MaintenanceFragment.newInstance(
                MaintenanceBundle("coming_soon", "", false, "", false, tag)
            )
            fragment.getNavFragment().fantasyNavigate(
                fragmentToOpen,
                tag
            )
            return
        }

        val transaction = fragment.childFragmentManager.beginTransaction()

        // Hides rather than removes the previous tab, so its state is kept for the next show.
        _activeFragmentTag?.let { lastFragmentTag ->
            (fragment.childFragmentManager.findFragmentByTag(lastFragmentTag))?.also {
                transaction.hide(it)
            }
        }


        // An existing fragment is reused and just shown when no bundle is given. A non-null bundle
        // forces a rebuild so the new arguments take effect, removing and re-adding under the same
        // tag in one transaction. With no existing fragment, a new one is added.
        val fragmentToShow = (fragment.childFragmentManager.findFragmentByTag(tag))?.let { currentFragment ->
            if (bundle != null) {
                transaction.remove(currentFragment)
                val fragmentToCommit =
                    getDesiredOrMaintenanceFragment(tag, bundle, getFragment = getFragment)
                transaction.add(R.id.nav_host_home, fragmentToCommit, tag)
                fragmentToCommit
            } else {
                transaction.show(currentFragment)
                currentFragment
            }
        } ?: run {
            val fragmentToCommit =
                getDesiredOrMaintenanceFragment(tag, bundle, getFragment = getFragment)
            transaction.add(R.id.nav_host_home, fragmentToCommit, tag)
            fragmentToCommit
        }

        // commit is asynchronous, so the new fragment may have no view or not be visible yet when
        // onNavigated runs; the polling below waits for that.
        transaction.commit()
        _activeFragmentTag = tag
        _visibleFragmentString.value = tag
        onNavigated(tag)

        // Polls every 50ms until the shown fragment's view is attached and visible, then notifies it
        var attempts = 0
        // Polling starts only if the fragment already has a view, as a reused one does. A newly
        // added fragment has none yet at this point, so it gets no onVisibleAgain call here.
        fragmentToShow.view?.apply {
            post(object : Runnable {
                override fun run() {
                    val v = fragmentToShow.view
                    // The view counts as visible when the fragment is shown, the view is attached
                    // to a window and set to VISIBLE. The callback then waits a further 100 ms.
                    if (fragmentToShow.isVisible && v != null && v.windowToken != null && v.visibility == View.VISIBLE) {
                        v.postDelayed({
                            notifyVisibleAgain(fragmentToShow, tag)
                        }, 100)
                    } else if (attempts++ < 200 && fragmentToShow.isAdded) {
                        if (attempts % 20 == 0) {
                            Logger.i(
                                "FragmentNav: Waiting for [$tag] to be visible... (${attempts * 50}ms)"
                            )
                        }
                        // If the view is gone, no retry is posted and nothing is logged.
                        v?.postDelayed(this, 50)
                    } else {
                        Logger.i(
                            "FragmentNav: Fragment [$tag] not visible after 10s — skipping onVisibleAgain() "
                        )
                    }
                }
            })
        }

    }

    /**
     * Fragments that do not implement OnFragmentVisible are skipped, but the log line is still
     * written.
     */
    private fun notifyVisibleAgain(fragment: Fragment, tag: String) {
        (fragment as? OnFragmentVisible)?.onVisibleAgain()
        Logger.i("FragmentNav", "onVisibleAgain() called for [$tag]")
    }

}
