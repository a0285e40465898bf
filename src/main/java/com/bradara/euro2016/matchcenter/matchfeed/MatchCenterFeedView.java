/*
 * Shows a match's live feed as a list, loading blog posts a page at a time and polling for newer
 * events. retrieveBlogPosts requests the page chosen by mCurrentPage, passes it through two
 * transformers and two map stages, and subscribes a PostsSubscriber built with this view.
 * loadMatchFeedNewEvents does the same for events after mMatchFeedLastUpdate, and
 * startEventsUpdate runs an EventsUpdateTask on mTimer at a fixed rate. setData replaces the
 * adapter's items, while addData and mergeMatchFeedEvents merge into them. mMatch must be set
 * before either fetch, since both read its id without a null check.
 */
package com.bradara.euro2016.matchcenter.matchfeed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bradara.euro2016.utils.ShareContent;
import com.bradara.euro2016.utils.ShareHelper;
import com.bradara.euro2016.utils.ShareListener;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.editorialcontent.adapter.ContentItemListener;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.EditorialContentMapper;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.matchcenter.BaseMatchCenterListView;
import com.bradara.euro2016.matchcenter.MatchCenterService;
import com.bradara.euro2016.matchcenter.matchfeed.model.EditorialContentBlogPostEvent;

import java.util.ArrayList;
import java.util.Timer;

import rx.Subscription;

/**
 * List view showing the live match feed (blog posts and their events)
 *
 */
public class MatchCenterFeedView extends BaseMatchCenterListView<ArrayList<EditorialContentBlogPostEvent>> implements ShareListener, ControllerListener {

    static final String TAG = MatchCenterFeedView.class.getSimpleName();

    private Timer mTimer;

    /**
     * Period of the repeating events task; startEventsUpdate passes a delay of 0, so the first run
     * starts at once.
     */
    private static final int AUTO_REFRESH_DELAY_MILLIS_LIVE = 10000; //10s

    /*
     * Blog posts pagination
     */
    private final int ITEM_PER_PAGE = 20;
    /**
     * Zero-based page index; the request offset is mCurrentPage * ITEM_PER_PAGE, so page 2 asks
     * for 20 items from offset 40.
     */
    int mCurrentPage = 0;

    /**
     * Cursor for event polling; while it is empty, loadMatchFeedNewEvents sends no request.
     */
    String mMatchFeedLastUpdate = "";
    /**
     * Each call of retrieveBlogPosts overwrites this with the newest request's subscription.
     */
    Subscription mPostsSubscription;
    Subscription mMatchFeedPostsSubscription;

    /**
     * Both fetch methods dereference this without a null check; only startEventsUpdate tests it.
     */
    Match mMatch;

    public MatchCenterFeedView(Context context) {
        super(context);
        // The timer is created in every constructor because the task scheduling in
        // startEventsUpdate needs one.
        mTimer = new Timer();
    }

    public MatchCenterFeedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTimer = new Timer();
    }

    public MatchCenterFeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTimer = new Timer();
    }

    @Override
    protected void init( Context context ) {
        super.init( context );
        //Layout parameters of this view
        ViewGroup.LayoutParams rlParams = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT );
        setLayoutParams( rlParams );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and paired with unregister() on detach, so broadcasts reach only an
        // attached view.
        MatchCenterService.registerMatchReceiver(getContext(), mReceiver);
    }

    @Override
    protected void onDetachedFromWindow() {
        unregister();
        // Stops the periodic refresh when the view leaves the window. A cancelled java.util.Timer
        // accepts no new tasks, so a fresh one is created for a later re-attach.
        mTimer.cancel();
        mTimer = new Timer();
        super.onDetachedFromWindow();
    }

    /**
     * Set listener of editorial content items
     */
    public void setEditorialListener(ContentItemListener listener) {
        // The cast holds because createAdapter always returns a MatchFeedAdapter.
        MatchFeedAdapter adapter = (MatchFeedAdapter) mAdapter;
        adapter.setEditorialListener(listener);
    }

    /**
     * Get service broadcast receiver
     */
    @Override
    protected MatchCenterService.MatchSportReceiver getReceiver() {
        // The receiver keeps a reference to this view.
        FeedReceiver feedReceiver = new FeedReceiver(this);
        return feedReceiver;
    }

    /**
     * Retrieve Blog Posts
     */
    final void retrieveBlogPosts() {
        // Page 1 gives offset 20 and count 20, so items 20 to 39 are requested; the result goes
        // through BlogPostMapper, which holds this view, and then through blogPostsMapper.
        mPostsSubscription = ApiProvider.getInstance(getContext())
                .getBlogPosts(mMatch.getSelriTiaId(), mCurrentPage*ITEM_PER_PAGE, ITEM_PER_PAGE)
                .compose(ObservableTransformers.ioTransformer)
                .compose(ObservableTransformers.mainTransformer)
                .map(new BlogPostMapper(this))
                .map(EditorialContentMapper.blogPostsMapper)
                .subscribe(new PostsSubscriber(this));
    }

    /**
     * Retrieve New Events
     */
    final void loadMatchFeedNewEvents() {
        // Needs a positive match id and a non-empty cursor; otherwise the call does nothing and
        // the previous subscription stays in the field.
        if(mMatch.getSelriTiaId() > 0 && !TextUtils.isEmpty(mMatchFeedLastUpdate)) {
            mMatchFeedPostsSubscription = ApiProvider.getInstance(getContext())
                    .getBlogEvents(mMatch.getSelriTiaId(), mMatchFeedLastUpdate)
                    .compose(ObservableTransformers.ioTransformer)
                    .compose(ObservableTransformers.mainTransformer)
                    .map(new EventMapper(this))
                    .map(EditorialContentMapper.blogEventsMapper)
                    .subscribe(new EventsSubscriber(this));
        }
    }

    /**
     * Return adapter
     */
    @Override
    protected RecyclerView.Adapter createAdapter() {
        MatchFeedAdapter adapter = new MatchFeedAdapter(getContext(), null);
        // Registering this view lets the adapter call back into it.
        adapter.setControllerListener(this);
        return adapter;
    }

    /**
     * Load data to adapter
     */
    @Override
    protected void setData(ArrayList<EditorialContentBlogPostEvent> events) {
        // Clearing before the merge makes this a full replacement, and an empty list marks the
        // adapter as having no content.
        MatchFeedAdapter adapter = (MatchFeedAdapter) mAdapter;
        // Clean data from adapter
        adapter.clear();
        // Add events to adapter
        adapter.mergeMatchFeedEvents(events);
        if (events.size() == 0) adapter.setHasContent(false);
        else adapter.setHasContent(true);
    }

    /**
     * On next page requested
     */
    @Override
    public void onNewPageRequested() {
        // The page is advanced before the fetch, so the first request after page 0 uses offset 20.
        mCurrentPage++;
        retrieveBlogPosts();
    }

    /**
     * On Share Clicked
     */
    @Override
    public void onShareRequested(ShareContent values) {
        ShareHelper.share(getContext(), values);
    }

    /**
     * Add events to adapter
     */
    final void addData(ArrayList<EditorialContentBlogPostEvent> events) {
        // Unlike setData, nothing is cleared, so the events are merged into the items already
        // shown.
        MatchFeedAdapter adapter = (MatchFeedAdapter) mAdapter;
        adapter.mergeMatchFeedEvents(events);

        if (events.size() == 0) adapter.setHasContent(false);
        else adapter.setHasContent(true);
    }

    /**
     * Merge events to adapter list
     */
    final void mergeMatchFeedEvents(ArrayList<EditorialContentBlogPostEvent> comms) {
        // Merges without touching the adapter's has-content flag.
        MatchFeedAdapter adapter = (MatchFeedAdapter) mAdapter;
        adapter.mergeMatchFeedEvents(comms);
    }

    /**
     * Start Refresh live data
     */
    final void startEventsUpdate() {
        if (mMatch != null) {
            // Does nothing while mMatch is null; a task scheduled here stops only when the timer
            // is cancelled on detach.
            mTimer.scheduleAtFixedRate(new EventsUpdateTask(this), 0, AUTO_REFRESH_DELAY_MILLIS_LIVE);
        }
    }

}
