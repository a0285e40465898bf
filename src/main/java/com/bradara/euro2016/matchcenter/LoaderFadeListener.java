package com.bradara.euro2016.matchcenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the loader's fade-out in BaseMatchCenterListView: the loader is hidden and the data that
 * arrived is handed to the list.
 */
class LoaderFadeListener<T> extends AnimatorListenerAdapter {

    private final BaseMatchCenterListView<T> mView;
    private final T mDataList;

    LoaderFadeListener(BaseMatchCenterListView<T> view, T dataList) {
        mView = view;
        mDataList = dataList;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mView.mLoaderIndicator.setVisibility(View.INVISIBLE);
        mView.setData(mDataList);
    }
}
