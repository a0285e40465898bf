/*
 * Shows group standings in a vertical list. onCreate binds the views, sets up the toolbar, creates
 * the adapter with the current orientation, and then requests the groups feed. The feed is mapped
 * to a list of Group and handed to a GroupsSubscriber, and the subscription is ended in onDestroy.
 * setViewMode cross-fades between the loader, the placeholder and the list.
 */
package com.bradara.euro2016.standing;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.common.CustomFontActivity;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.ArticleMappers;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.model.Group;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class StandingsActivity extends CustomFontActivity {
	/**
	 * View modes accepted by setViewMode. Any other value throws IllegalArgumentException.
	 */
	private static final int LOADER = 0;
	private static final int PLACEHOLDER = 1;
	private static final int RECYCLER = 2;
	/**
	 * Fade length in milliseconds. Views being shown also wait 300 ms, so they fade in after the
	 * others have started fading out.
	 */
	private static final long ANIMATION_DURATION = 250;

	public static void start(Context context) {
		Intent intent = new Intent(context, StandingsActivity.class);
		context.startActivity(intent);
	}

	private View mLoader;
	private TextView mPlaceHolder;
	private RecyclerView mRecycler;

	StandingsAdapter mAdapter;
	/**
	 * Kept so onDestroy can end the feed request.
	 */
	Subscription mGroupsSubscription;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_standings_center);

		mPlaceHolder = (TextView) findViewById(R.id.activity_standing_placeholder);
		mLoader = findViewById(R.id.activity_standing_loader_indicator);
		mRecycler = (RecyclerView) findViewById(R.id.activity_standing_recycler);

		initActionBar((Toolbar) findViewById(R.id.activity_standings_toolbar));

		LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		mRecycler.setLayoutManager(lm);

		// The adapter starts with the current orientation. Later changes reach it through
		// onConfigurationChanged.
		mAdapter = new StandingsAdapter(getResources().getConfiguration().orientation);
		mRecycler.setAdapter(mAdapter);

		retrieveGroups();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfiguration) {
		super.onConfigurationChanged(newConfiguration);
		// Other orientation values, such as undefined, are ignored, so the adapter keeps the last
		// landscape or portrait value.
		if (newConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE
				|| newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			mAdapter.setOrientation(newConfiguration.orientation);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		switch (item.getItemId()) {
			// The up arrow turned on in initActionBar closes this screen.
			case android.R.id.home:
				consumed = true;
				finish();
				break;

			default:
				consumed = super.onOptionsItemSelected(item);
				break;
		}
		return consumed;
	}

	private void retrieveGroups() {
		// The feed passes through the single and main-thread transformers, is mapped to groups by
		// ArticleMappers.toGroups, and then reaches the GroupsSubscriber.
		mGroupsSubscription = ApiProvider.from(this).getGroupsFeed()
				.compose(ObservableTransformers.singleTransformer)
				.compose(ObservableTransformers.mainThreadTransformer)
				.map(ArticleMappers.toGroups)
				.subscribe(onGroupsRetrieved());
	}

	@Override
	protected void onDestroy() {
		// Ends the feed subscription before teardown, so a late response does not reach the
		// destroyed activity.
		ObservableTransformers.unsubscribe(mGroupsSubscription);
		super.onDestroy();
	}

	private Subscriber<? super List<Group>> onGroupsRetrieved() {
		// Each call creates a new subscriber bound to this activity.
		return new GroupsSubscriber(this);
	}

	protected void setViewMode(int newMode) {
		switch (newMode) {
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

	private void showView(View view) {
		// Alpha is reset to 0 before the view is made visible, so it always fades in from
		// transparent, even if it was already showing.
		view.setAlpha(0f);
		view.setVisibility(View.VISIBLE);
		view.animate()
				.alpha(1f)
				.setListener(null)
				.setDuration(ANIMATION_DURATION)
				.setStartDelay(300);
	}

	private void hideView(View view) {
		// Only the alpha is animated to 0. Visibility stays as it was, so the view keeps its place
		// in the layout. Setting the listener to null clears any listener left from an earlier
		// animation on this view.
		view.animate()
				.alpha(0f)
				.setDuration(ANIMATION_DURATION)
				.setListener(null)
				.setStartDelay(0);
	}

	/* ***********************************************************************
	 * ACTION BAR
	 ************************************************************************/

	private void initActionBar(Toolbar toolbar) {
		setSupportActionBar(toolbar);

		final ActionBar ab = getSupportActionBar();

		// getSupportActionBar may return null, so the options are set only when a bar exists.
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setDisplayShowHomeEnabled(true);
			ab.setDisplayShowTitleEnabled(true);
		}

	}
}
