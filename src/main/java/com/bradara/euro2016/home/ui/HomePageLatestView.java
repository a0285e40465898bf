/*
 * Shows the latest editorial items on the home page by plugging a HomePageAdapter and a home page
 * "latest" request into the EditorialContentsView base. createAdapter keeps the adapter it builds
 * in a field, and the lifecycle hooks and setSponsors use that field later. Each page request runs
 * on the IO scheduler, delivers on the main thread and is mapped into editorial content items.
 */
package com.bradara.euro2016.home.ui;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bradara.euro2016.editorialcontent.adapter.EditorialContentAdapter;
import com.bradara.euro2016.editorialcontent.adapter.ViewHolderFactory;
import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.ui.EditorialContentsView;
import com.bradara.euro2016.home.HomePageAdapter;
import com.bradara.euro2016.io.EditorialContentMappers;
import com.bradara.euro2016.io.ServiceProvider;
import com.bradara.euro2016.io.internal.RxHelper;
import com.bradara.euro2016.model.Sponsor;
import com.bradara.euro2016.util.OnErrorCallback;

import java.util.ArrayList;

import rx.Observable;

/**
 * View for displaying the latest editorial contents in the home page view.
 */
public class HomePageLatestView extends EditorialContentsView {

    /**
     * The lifecycle hooks and setSponsors dereference this field, so they depend on createAdapter
     * having already run.
     */
    private HomePageAdapter mRecyclerAdapter;

    public HomePageLatestView(Context context) {
        super(context);
    }

    @Override
    protected EditorialContentAdapter createAdapter(ViewHolderFactory viewHolderFactory, OnErrorCallback onErrorCallback) {
        mRecyclerAdapter = new HomePageAdapter(getContext(), viewHolderFactory, onErrorCallback);
        return mRecyclerAdapter;
    }

    @NonNull
    @Override
    protected Observable<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(int pageToLoad, int pageParam, int contentsPerPageParam) {
        // Only pageParam and contentsPerPageParam are forwarded to the service call.
        return ServiceProvider.getEditorialService(getContext())
                .getHomePageLatest(pageParam, contentsPerPageParam)
                .compose(RxHelper.subscribeOnIo)
                .compose(RxHelper.observeOnMain)
                .map(EditorialContentMappers.toEditorialContents);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The adapter is resumed after the base view has finished its own attach handling.
        mRecyclerAdapter.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The adapter is destroyed before the base detach handling runs, the reverse of the attach
        // order.
        mRecyclerAdapter.destroy();
        super.onDetachedFromWindow();
    }

    public void setSponsors(ArrayList<Sponsor> sponsors) {
        // Sponsors are passed straight to the adapter, so the field must already be set.
        mRecyclerAdapter.setSponsors(sponsors);
    }

}
