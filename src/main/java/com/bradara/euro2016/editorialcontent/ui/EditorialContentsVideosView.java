/*
 * Lists videos grouped by category in a vertical RecyclerView backed by VideosAdapter. init fixes
 * four VideoMeta entries and reads the cup id from the init config. Each refresh drops any pending
 * load and subscribes to an Rx pipeline that emits those entries one by one and fetches contents
 * for each. onVideosRetrieved hands the metas to the adapter and ends both loading indicators, and
 * detaching cancels the load and destroys the adapter.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.adapter.VideosAdapter;
import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.model.VideoMeta;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.io.internal.ObservableTransformers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.bn;

public class EditorialContentsVideosView extends BaseEditorialContentsView {

  ArrayList<VideoMeta> mVideoMetas;

  VideosAdapter mAdapter;

  Subscription mEditorialContentSubscription;

  private int mCupId;

  public EditorialContentsVideosView(Context context) {
    super(context);
  }

  public EditorialContentsVideosView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EditorialContentsVideosView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Forwards to the adapter, so it works only after init has created mAdapter.
   */
  public void setHeaderListener(EditorialContentListener3 listener) {
    mAdapter.setHeaderListener(listener);
  }

  @LayoutRes
  @Override protected int getLayoutId() {
    return R.layout.editorial_contents_videos_view;
  }

  @Override protected void init(Context context) {
    super.init(context);

    // view type, video category id
    mVideoMetas = new ArrayList<>();
    // The first entry uses view type 3 and the rest type 2. These four category ids are the only
    // ones VideoCategoryHeaderView.setCategoryId accepts; any other makes it throw.
    mVideoMetas.add(new VideoMeta(3, 4294967296L));
    mVideoMetas.add(new VideoMeta(2, 2147483648L));
    mVideoMetas.add(new VideoMeta(2, 8589934592L));
    mVideoMetas.add(new VideoMeta(2, 17179869184L));

    mCupId = ConfigProvider.getInitConfig(context).getCupId();

    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);

    mAdapter = new VideosAdapter(context, mInternalEditorialContentListener, mInternalShareListener);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override protected void refresh() {
    retrieveEditorialContent();
  }

  @Override protected void onDetachedFromWindow() {
    // The load is cancelled before the adapter is destroyed, so a late result cannot reach a
    // destroyed adapter.
    ObservableTransformers.unsubscribe(mEditorialContentSubscription);
    mAdapter.onDestroy();
    super.onDetachedFromWindow();
  }

  private void retrieveEditorialContent() {
    // Dropping the previous subscription first stops two overlapping refreshes from both
    // delivering.
    ObservableTransformers.unsubscribe(mEditorialContentSubscription);
    mEditorialContentSubscription = getEditorialContentsObservable(getContext(), mVideoMetas, mCupId)
        .subscribe(onEditorialContentRetrieved());
  }

  @NonNull
  private bn<ArrayList<BaseEditorialContent>> onEditorialContentRetrieved() {
    return new VideosRetrievedSubscriber(this);
  }

  final void onVideosRetrieved(ArrayList<VideoMeta> videos) {
    mAdapter.setVideos(videos);
    mSwipeRefreshLayout.setRefreshing(false);
    // Fades the loading indicator out, with LoadingFadeOutListener receiving the animation
    // callbacks.
    mLoadingIndicator.animate().alpha(0.0F).setListener(new LoadingFadeOutListener(this));
  }

  private Observable<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(Context context, List<VideoMeta> metas, int cupId) {
    // flatMapIterable re-emits each element of the emitted list on its own, and flatMap merges one
    // inner stream per element, so results for different categories may arrive in any order.
    return Observable
        .create(new VideoMetaEmitter(this, metas))
        .flatMapIterable(new ListFlattener(this))
        .flatMap(new EditorialContentFetcher(this, context, cupId));
  }

}
