/*
 * Base view for the match center lists: it inflates a layout holding a RecyclerView, a progress
 * indicator and an error message, and subclasses supply the adapter, the data binding in setData
 * and an optional receiver. The list starts fully transparent. onDataReceived fades the progress
 * indicator out and hands the data to a LoaderFadeListener, and onError shows the error message
 * instead. When the view leaves its window, any receiver returned by getReceiver is unregistered
 * from MatchCenterService.
 */
package com.bradara.euro2016.matchcenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;

public abstract class BaseMatchCenterListView<T> extends FrameLayout {

    public BaseMatchCenterListView(Context context) {
        super(context);
        init(context);
    }

    public BaseMatchCenterListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseMatchCenterListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecyclerView.Adapter mAdapter;
    protected View mLoaderIndicator;
    protected RecyclerView mRecyclerView;
    protected View mErrorView;
    protected MatchCenterService.MatchSportReceiver mReceiver;

    /**
     * Every constructor calls this, so createAdapter and getReceiver run inside the superclass
     * constructor, before a subclass's own field initializers have run; overrides must not depend
     * on those fields. In the layout editor it returns at once, and every view field stays null.
     */
    protected void init(Context context) {
        if (isInEditMode()) {
            return;
        }

        LayoutInflater.from(context)
                .inflate(R.layout.matchcenter_recycler, this);

        mErrorView = findViewById(R.id.matchcenter_error_message);
        mLoaderIndicator = findViewById(R.id.matchcenter_progress);
        mRecyclerView = (RecyclerView) findViewById(R.id.matchcenter_recycler);
        // Kept invisible until data arrives, so the empty list does not show behind the progress
        // indicator.
        mRecyclerView.setAlpha(0f);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mReceiver = getReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregister();
    }

    /**
     * Does nothing when getReceiver returned null, which the base implementation does.
     */
    public void unregister() {
        if (mReceiver != null) {
            MatchCenterService.unregisterMatchReceiver(getContext(), mReceiver);
        }
    }

    protected MatchCenterService.MatchSportReceiver getReceiver() {
        return null;
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract void setData(T dataList);

    public void onError() {
        mErrorView.setVisibility(VISIBLE);
        mLoaderIndicator.setVisibility(INVISIBLE);
    }

    public void onDataReceived(T dataList) {
        animateLoader(dataList);
    }

    /**
     * The listener is attached to the fade animation and receives both this view and the data. The
     * loader's alpha goes to zero here, but its visibility is not changed.
     */
    public void animateLoader(final T ddataList) {
        mLoaderIndicator
                .animate()
                .alpha(0f)
                .setListener(new LoaderFadeListener<>(this, ddataList));
    }
}
