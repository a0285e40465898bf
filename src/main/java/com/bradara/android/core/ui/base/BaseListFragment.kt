/*
 * Base class for fragments whose content is a single vertical RecyclerView. onCreateView inflates
 * a list layout with or without a toolbar. onViewCreated finds the RecyclerView and a top gradient
 * view by id and gives the list a linear layout manager. A scroll listener, added in onResume and
 * removed in onPause, fades the gradient in as the list scrolls down. The parcelable list state is
 * read from the saved bundle in onCreate and written back in onSaveInstanceState.
 */
package com.bradara.android.core.ui.base

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.euro2016.R

/**
 * Base class for Fragments which have a RecyclerView
 */
abstract class BaseListFragment : BaseFragment() {

    protected var recyclerView: RecyclerView? = null
    protected var scrollableTopGradient: View? = null

    /**
     * Here it is only loaded from the restored bundle. Whatever a subclass stores in it is what
     * the next onSaveInstanceState writes out.
     */
    protected var savedRecyclerViewState: Parcelable? = null
    protected val recyclerViewStateKey = "RECYCLER_VIEW_STATE"

    //*****************************************************************************************
    //  Lifecycle
    //*****************************************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            savedRecyclerViewState = savedInstanceState.getParcelable(recyclerViewStateKey)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // hasToolbar must already hold its final value here, because it picks between the two
        // layouts.
        return inflater.inflate(
            if (hasToolbar) R.layout.fragment_list else R.layout.fragment_list_no_toolbar,
            container,
            false
        )
    }

    override fun onDestroyView() {
        // The adapter is detached so that an adapter outliving the view drops its link to the
        // RecyclerView.
        super.onDestroyView()
        recyclerView?.adapter = null
        recyclerView = null
        scrollableTopGradient = null
    }

    override fun onResume() {
        super.onResume()
        recyclerView?.run { addOnScrollListener(onRecyclerViewScrollListener) }
    }

    override fun onPause() {
        super.onPause()
        recyclerView?.run { removeOnScrollListener(onRecyclerViewScrollListener) }
    }

    /**
     * Final, so subclasses cannot skip writing the list state under recyclerViewStateKey.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(recyclerViewStateKey, savedRecyclerViewState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(recyclerViewId)
        scrollableTopGradient = view.findViewById(R.id.scrollable_top_gradient)
        recyclerView?.run {
            // Tells the RecyclerView that adapter changes do not alter its own size, so it can
            // skip re-measuring itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@BaseListFragment.context)
            // A null item animator turns off add, remove and change animations.
            itemAnimator = null
        }

    }

    //*****************************************************************************************
    //  ScrollListener
    //*****************************************************************************************

    private val onRecyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        // Sums dy across every onScrolled call. It is not reset when the listener is removed in
        // onPause or when the view is recreated.
        private var totalScrollY = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollableTopGradient?.also {
                val height = it.height
                // The fade runs over the first 60% of the gradient's height. For a height of 100,
                // the fade ends at 60: a total scroll of 30 gives alpha 0.5, 60 or more gives 1,
                // and 0 or less gives 0. With a height of 0, any positive scroll gives 1.
                val startFadeInScroll = (height * 0.6).toFloat()
                totalScrollY += dy
                when {
                    totalScrollY <= 0 -> {
                        it.alpha = 0.0f
                    }
                    totalScrollY < startFadeInScroll -> {
                        it.alpha = totalScrollY / startFadeInScroll
                    }
                    else -> {
                        it.alpha = 1f
                    }
                }
            }
        }
    }

    protected val recyclerViewId: Int = R.id.recycler_view
}
