/*
 * A FrameLayout host that puts a FantasyFragment into its inflated container, using the child
 * fragment manager of an enclosing fragment or else the activity's manager. initialize inflates
 * the layout and commits the fragment under the tag "uclFantasyFragment", unless one with that tag
 * already exists; if the container is not yet attached, the commit waits for attachment. Attaching
 * broadcasts ACTION_ENABLED_BACK_PRESS and detaching broadcasts ACTION_DISABLE_BACK_PRESS.
 * FantasyCalmeTra.isNavigatedToAchievementPage decides the rest: when it is set, detaching keeps
 * the fragment and the next attach refreshes it; when it is clear, detaching removes the fragment
 * and an attach that still finds one replaces it.
 */
package com.bradara.calmetra.uclfantasy

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment

import com.bradara.calmetra.core.library.CalmeTraView
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTra
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyFragment

private const val TAG = "UCLFantasyGame "

internal const val ACTION_ENABLED_BACK_PRESS = "com.bradara.calmetra.uclfantasy.framework.ui.common.ACTION_ENABLED_BACK_PRESS"

internal const val ACTION_DISABLE_BACK_PRESS = "com.bradara.calmetra.uclfantasy.framework.ui.common.ACTION_DISABLE_BACK_PRESS"

/**
 * Recurses through baseContext until it reaches an AppCompatActivity. It returns null at the first
 * context that is neither an activity nor a ContextWrapper, which also unwraps the
 * ContextThemeWrapper this view is built with.
 */
fun scanForActivity(context: Context?): AppCompatActivity? {
    if (context == null) return null
    return when (context) {
        is AppCompatActivity -> context
        is ContextWrapper -> scanForActivity(context.baseContext)
        else -> null
    }
}

/**
 * Entry Game for gaming hub frame work.
 */
@Keep
class Game @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(ContextThemeWrapper(context,R.style.uclfantasy_FantasyTheme), attrs), CalmeTraView {

    /**
     * Resolved from the raw constructor context and may be null here; onAttachedToWindow resolves
     * it again if it is still null.
     */
    private var parentActivity: AppCompatActivity? = scanForActivity(context)

    /**
     * The parent fragment's child manager is preferred, so the embedded fragment is nested under
     * that fragment rather than added to the activity.
     */
    private var fragmentManager: FragmentManager? = getParentFragment()?.childFragmentManager
        ?: parentActivity?.supportFragmentManager

    companion object{
        /**
         * Shared by every instance; this class only ever resets it, on detach.
         */
        internal var isGameInitialize = false
    }

    /**
     * Inflate the xml subcomponent
     */
    private fun inflateLayoutIfNeeded() {
        // Both initialize and onAttachedToWindow call this, so the check keeps the layout from
        // being inflated twice into the same view.
        if (findViewById<View>(R.id.fl_ucl_fantasy_container_root) == null) {
            val layoutInflater = getParentFragment()?.layoutInflater ?: LayoutInflater.from(context)
            layoutInflater.inflate(R.layout.uclfantasy_game_entry_point, this, true)
        }
    }

    private fun getParentFragment(): Fragment? {
        // In host mode the fragment is found by walking the view tree; findFragment throws when no
        // fragment owns the view, which is turned into null.
        return if (FantasyCalmeTraConstant.isGHHost()) {
            try {
                findFragment<Fragment>()
            } catch (e: Exception) {
                null
            }
        } else {
            val parentFragment = parentActivity?.supportFragmentManager?.fragments?.find { it.tag == "GamingHostFragment" }
            // singleOrNull yields null when the activity has zero fragments or more than one, so
            // the fallback only applies to a single fragment.
            parentFragment ?: parentActivity?.supportFragmentManager?.fragments?.singleOrNull()
        }
    }

    private fun replaceFantasyFragment(bundle: Bundle?) {
        // The non-null assertion relies on inflateLayoutIfNeeded having run first, which every
        // caller does.
        val view = findViewById<View>(R.id.fl_ucl_fantasy_container_root)!!
        if (view.isAttachedToWindow) {
            // A null fragmentManager makes isStateSaved == false evaluate false, so nothing is
            // committed; a finishing activity or saved state also skips the commit.
            if ((parentActivity == null || parentActivity?.isFinishing == false) && fragmentManager?.isStateSaved == false) {
                try {
                    fragmentManager?.beginTransaction()?.let {
                        it.setReorderingAllowed(true)
                        it.setCustomAnimations(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out,
                            android.R.anim.fade_in,
                            android.R.anim.fade_out,
                        )
                        // initialize, clearFragment and onAttachedToWindow all look the fragment
                        // up by this tag.
                        it.replace(R.id.fl_ucl_fantasy_container_root, FantasyFragment().apply {
                            arguments =
                                bundle
                        }, "uclFantasyFragment")
                        // The commit runs synchronously, so a later findFragmentByTag sees the
                        // fragment at once.
                        it.commitNowAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    Logger.i(TAG, "replaceFantasyFragment: replace failed: $e")
                }
            }
        } else {
            // The listener removes itself on the first attach, so the deferred replace runs at
            // most once.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    // The activity and state checks are repeated because they may have changed
                    // between the request and the attach.
                    if ((parentActivity == null || parentActivity?.isFinishing == false) && fragmentManager?.isStateSaved == false) {
                        try {
                            fragmentManager?.beginTransaction()?.let {
                                it.setReorderingAllowed(true)
                                it.setCustomAnimations(
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out,
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out,
                                )
                                it.replace(R.id.fl_ucl_fantasy_container_root, FantasyFragment().apply {
                                    arguments =
                                        bundle
                                }, "uclFantasyFragment")
                                it.commitNowAllowingStateLoss()
                            }
                        } catch (e: Exception) {
                            Logger.i(TAG, "replaceFantasyFragment: deferred replace failed: $e")
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // no-op
                }
            })
        }
    }

    override fun initialize(bundle: Bundle?) {
        // If the fragment already exists the bundle is ignored, so a repeat call neither adds a
        // second fragment nor updates its arguments.
        if (fragmentManager?.findFragmentByTag("uclFantasyFragment") != null) {
            Logger.i(TAG, "initialize: create: eurofragment already exits")
            return
        } else {
            inflateLayoutIfNeeded()
            Logger.i(TAG, "initialize: create")
            replaceFantasyFragment(bundle)
        }
    }


    /**
     * On ACTION_DOWN, ancestors such as scrolling parents are told not to steal this gesture, and
     * on UP or CANCEL they are released; returning false means this view never takes touches away
     * from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    override fun onDetachedFromWindow() {
        Logger.i(TAG, "onDetachedFromWindow:isNavigatedToAchievementPage:${FantasyCalmeTra.isNavigatedToAchievementPage}")
        super.onDetachedFromWindow()
        parentActivity?.sendBroadcast(Intent(ACTION_DISABLE_BACK_PRESS))
        // When the user goes to the achievement page the fragment is kept, so the next attach can
        // refresh it instead of rebuilding it.
        if( !FantasyCalmeTra.isNavigatedToAchievementPage) {
            clearFragment()
        }
        isGameInitialize = false
    }

    private fun clearFragment() {
        // Removal is posted to the current thread's looper and so runs after this detach callback
        // returns; myLooper() must be non-null, which it is on the UI thread.
        Handler(Looper.myLooper()!!).post {
            fragmentManager?.let { fragmentManager ->
                fragmentManager.findFragmentByTag("uclFantasyFragment")
                    ?.let { fragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
            }
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.i(TAG, "onAttachedToWindow:isNavigatedToAchievementPage:${FantasyCalmeTra.isNavigatedToAchievementPage}")
        parentActivity?.sendBroadcast(Intent(ACTION_ENABLED_BACK_PRESS))
        // Here context is the themed wrapper from the constructor, which scanForActivity unwraps.
        parentActivity = parentActivity ?: scanForActivity(context)
        fragmentManager = fragmentManager ?: (getParentFragment()?.childFragmentManager
            ?: parentActivity?.supportFragmentManager
        )
        fragmentManager?.apply {
            // Only a fragment that still exists is handled; if it was already removed, the host
            // has to call initialize again.
            findFragmentByTag("uclFantasyFragment")?.let {
                inflateLayoutIfNeeded()
                // This return exits onAttachedToWindow itself, so the flag reset at the end is
                // skipped in this case.
                if ((parentActivity != null && parentActivity?.isFinishing == true) || fragmentManager?.isStateSaved == true) {
                    return
                }
                if (FantasyCalmeTra.isNavigatedToAchievementPage) {
                    Logger.i(TAG, "initialize: refresh")
                    val container = findViewById<View>(R.id.fl_ucl_fantasy_container_root)!!

                    if (container.isAttachedToWindow) {
                        // Detaching and then attaching makes the fragment destroy and recreate its
                        // view; the two asynchronous commits run in this order.
                        fragmentManager?.beginTransaction()?.detach(it)?.commit()
                        fragmentManager?.beginTransaction()?.attach(it)?.commit()

                    } else {
                        container.addOnAttachStateChangeListener(object :
                            OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                container.removeOnAttachStateChangeListener(this)
                                fragmentManager?.beginTransaction()?.detach(it)?.commit()
                                fragmentManager?.beginTransaction()?.attach(it)?.commit()
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                // no-op
                            }
                        })
                    }
                } else {
                    Logger.i(TAG, "initialize: recreate on attach")
                    // The new fragment gets no arguments, so any bundle passed to initialize is
                    // not carried over.
                    replaceFantasyFragment(null)
                }
            }
        }
        // The flag is consumed on each attach, so a later detach removes the fragment unless it is
        // set again.
        FantasyCalmeTra.isNavigatedToAchievementPage = false
    }
}
