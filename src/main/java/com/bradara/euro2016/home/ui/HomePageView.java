/*
 * Shows personalised home page content by loading the user's preferences before any editorial page
 * is requested. retrieveEditorialContent is overridden to start the preferences request, and
 * PreferencesSubscriber receives this view. loadEditorialContents then calls the base retrieval,
 * which in turn calls getEditorialContentsObservable. That observable reads mUserToken, which this
 * class never assigns, so it must be set from within the package before loading. Detaching
 * destroys the adapter and cancels any pending preferences request.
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
import com.bradara.euro2016.io.PreferencesMappers;
import com.bradara.euro2016.io.ServiceProvider;
import com.bradara.euro2016.io.internal.RxHelper;
import com.bradara.euro2016.model.Sponsor;
import com.bradara.euro2016.sso.SessionManager;
import com.bradara.euro2016.util.OnErrorCallback;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;

public class HomePageView extends EditorialContentsView {

    HomePageAdapter mRecyclerAdapter;
    String mUserToken;
    /**
     * Holds the current preferences request so that it can be cancelled on reload or detach.
     */
    Subscription mPreferencesSubscription;

    public HomePageView(Context context) {
        super(context);
    }

    @Override
    protected EditorialContentAdapter createAdapter(ViewHolderFactory viewHolderFactory, OnErrorCallback onErrorCallback) {
        mRecyclerAdapter = new HomePageAdapter(getContext(), viewHolderFactory, onErrorCallback);
        return mRecyclerAdapter;
    }

    @Override
    protected void retrieveEditorialContent() {
        // Content is not fetched here directly; preferences are loaded first, and editorial
        // loading is left to loadEditorialContents.
        loadPreferences();
    }

    @NonNull
    @Override
    protected Observable<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(int pageToLoad, int pageParam, int contentsPerPageParam) {
        // The token is read each time a page is requested, so the latest value is sent.
        return ServiceProvider.getEditorialService(getContext())
                .getHomePage(mUserToken, pageParam, contentsPerPageParam)
                .compose(RxHelper.subscribeOnIo)
                .compose(RxHelper.observeOnMain)
                .map(EditorialContentMappers.toEditorialContents);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRecyclerAdapter.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        mRecyclerAdapter.destroy();
        // Cancels a preferences request that is still running, so its subscriber cannot act on a
        // detached view.
        RxHelper.unsubscribe(mPreferencesSubscription);
        super.onDetachedFromWindow();
    }

    public void setSponsors(ArrayList<Sponsor> sponsors) {
        mRecyclerAdapter.setSponsors(sponsors);
    }

    private void loadPreferences() {
        SessionManager session = SessionManager.get(getContext());
        // Any earlier request is cancelled first, so repeated retrievals never leave two
        // subscribers delivering preferences.
        RxHelper.unsubscribe(mPreferencesSubscription);
        mPreferencesSubscription =
                ServiceProvider.getPreferencesService(getContext())
                        .getPreferences(session.getUserId())
                        .compose(RxHelper.subscribeOnIo)
                        .compose(RxHelper.observeOnMain)
                        .map(PreferencesMappers.toPreferences)
                        .subscribe(new PreferencesSubscriber(this));
    }

    final void loadEditorialContents() {
        // Calls the base implementation directly, skipping the override, which would only start
        // another preferences load.
        super.retrieveEditorialContent();
    }

}
