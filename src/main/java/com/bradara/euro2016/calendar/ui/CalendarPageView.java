/*
 * A FrameLayout page that shows a list of matches and fades between three states: a loader, a
 * placeholder text, and the RecyclerView list. initialize inflates the layout, gives the list a
 * vertical layout manager and the adapter from createAdapter, starts in LOADER mode and attaches
 * an internal adapter listener. Subclasses can change the layout and the adapter through
 * getLayoutId and createAdapter. setModel then moves to RECYCLER for a non-empty list and to
 * PLACEHOLDER otherwise. pause, resume and destroy are passed straight to the adapter.
 */
package com.bradara.euro2016.calendar.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.share.ShareListener;
import com.bradara.euro2016.calendar.CalendarAdapterListener;
import com.bradara.euro2016.calendar.CalendarPageAdapter;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.team.ui.LinearLayoutManagerScrollToTop;

import java.util.List;

public class CalendarPageView extends FrameLayout {

    /**
     * View modes accepted by setViewMode; any other value makes it throw IllegalArgumentException.
     */
    protected static final int LOADER = 0;
    protected static final int PLACEHOLDER = 1;
    protected static final int RECYCLER = 2;

    @Nullable
    private List<Match> mModel;

    RecyclerView mRecycler;
    private View mLoader;
    private TextView mPlaceHolder;

    /**
     * Set by doFocusAnimation so the delayed focus animation is posted at most once per view;
     * initialize starts it as false.
     */
    public boolean mFocusAnimationAlreadyDone;

    // Adapter
    protected CalendarPageAdapter mAdapter;

    // Layout Manager
    private LinearLayoutManager mLayoutManager;

    CalendarPageListener mListener;
    private CalendarAdapterListener mAdapterListener;

    ShareListener mShareListener;
    /**
     * Java runs field initializers before the constructor body calls initialize, so this listener
     * already exists when createAdapter hands it to the adapter.
     */
    protected ShareListener mInternalShareListener = new InternalShareListener(this);


    public CalendarPageView(@NonNull Context context) {
        super(context);
        initialize(context, null);
    }

    public CalendarPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CalendarPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Called once from initialize, after the layout is inflated. The adapter it returns is the one
     * that setModel, pause, resume and destroy act on.
     */
    protected CalendarPageAdapter createAdapter() {
        return new CalendarPageAdapter(getContext(), mInternalShareListener);
    }

    public CalendarPageAdapter getAdapter() {
        return mAdapter;
    }

    protected int getLayoutId() {
        return R.layout.calendar_page_view;
    }

    protected void initialize(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflation must come first, because the findViewById calls below look up the inflated
        // children.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        this.mFocusAnimationAlreadyDone = false;

        this.setBackgroundResource(R.color.editorial_content_view_background);

        mRecycler = (RecyclerView) findViewById(R.id.calendar_page_view_recycler);
        mLoader = findViewById(R.id.calendar_page_view_loader);
        mPlaceHolder = (TextView) findViewById(R.id.calendar_page_view_place_holder);
        // Starts transparent, so in the first LOADER mode the placeholder is not seen fading out
        // from full opacity.
        mPlaceHolder.setAlpha(0f);

        mLayoutManager = new LinearLayoutManagerScrollToTop(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(mLayoutManager);

        mAdapter = createAdapter();
        mRecycler.setAdapter(mAdapter);

        // The page shows the loader until setModel is called. The internal listener can only be
        // attached here, after the adapter exists.
        setViewMode(LOADER);
        initializeInternalListener();
    }

    /**
     * Views are hidden only by fading alpha to 0. Their visibility flag is left as it is, so a
     * hidden view stays VISIBLE but transparent.
     */
    public void setViewMode(int viewMode) {
        switch (viewMode) {
            case LOADER:
                hideView(mRecycler);
                showView(mLoader);
                hideView(mPlaceHolder);
                break;

            case PLACEHOLDER:
                hideView(mRecycler);
                hideView(mLoader);
                showView(mPlaceHolder);
                break;

            case RECYCLER:
                showView(mRecycler);
                hideView(mLoader);
                hideView(mPlaceHolder);
                break;

            default:
                throw new IllegalArgumentException("Invalid viewMode");
        }
    }

    private void showView(@NonNull View v) {
        v.setAlpha(0f);
        v.setVisibility(View.VISIBLE);
        // Incoming views wait 300 ms while outgoing ones fade at once, so the swap reads as
        // fade-out then fade-in. Clearing the listener drops any listener left on this view's
        // animator by an earlier animation.
        v.animate().alpha(1f).setListener(null).setStartDelay(300L);
    }

    private void hideView(@NonNull View v) {
        v.animate().alpha(0f).setListener(null).setStartDelay(0L);
    }

    /**
     * Both null and an empty list lead to PLACEHOLDER. In that case setMatches is not called, so
     * the adapter keeps whatever matches it had before.
     */
    public void setModel(@Nullable List<Match> model) {
        this.mModel = model;
        if (this.mModel != null && this.mModel.size() > 0) {
            mAdapter.setMatches(this.mModel);
            setViewMode(RECYCLER);
        } else {
            setViewMode(PLACEHOLDER);
        }
    }

    /**
     * The runnable runs 500 ms later with this view. Repeat calls are ignored as soon as the flag
     * is set, even if the runnable has not run yet.
     */
    public void doFocusAnimation() {
        if (!mFocusAnimationAlreadyDone) {
            mFocusAnimationAlreadyDone = true;
            this.postDelayed(new FocusAnimationRunnable(this), 500L);
        }
    }

    public void pause() {
        mAdapter.pause();
    }

    public void resume() {
        mAdapter.resume();
    }

    public void destroy() {
        mAdapter.destroy();
    }

    public void setListener(CalendarPageListener calendarPageListener) {
        this.mListener = calendarPageListener;
    }

    private void initializeInternalListener() {
        mAdapterListener = new PageAdapterListener(this);
        mAdapter.setAdapterListener(mAdapterListener);
    }

    public void setShareListener(ShareListener l) {
        this.mShareListener = l;
    }

}
