/*
 * Screen that lists fan zone cards in a RecyclerView over a full-screen background image. onCreate
 * builds the toolbar, adapter and list, makes the list fully transparent and calls load. load
 * fetches the fan zone from the API, maps it and hands the result to a FanzoneLoadSubscriber that
 * is given this activity; onDestroy ends that subscription. As the adapter's card listener, the
 * activity opens a web view for most cards and opens the golden boot screen for that item. For the
 * fantasy and predictor cards it launches the matching game app when installed, otherwise the web
 * page.
 */
package com.bradara.euro2016.fanzone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.WebViewActivity;
import com.bradara.euro2016.system.PackageUtils;
import com.bradara.euro2016.common.CustomFontActivity;
import com.bradara.euro2016.editorialcontent.model.EditorialContentGoldenBoot;
import com.bradara.euro2016.goldenboot.GoldenBootActivity;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.EditorialContentMapper;
import com.bradara.euro2016.io.internal.ObservableTransformers;

import rx.Subscription;

public class FanzoneActivity extends CustomFontActivity implements FanzoneCardListener {

    static final String TAG = FanzoneActivity.class.getSimpleName();

    FanzoneAdapter mAdapter;
    RecyclerView mRecyclerView;

    /**
     * Kept so that onDestroy can end the request if the screen closes.
     */
    Subscription mFanzoneSubscription;

    /**
     * Looked up in onCreate; nothing in this class changes the visibility of either view.
     */
    View mProgressBar;
    View mErrorMessage;

    public static void start(Context context) {
        Intent intent = new Intent(context, FanzoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fanzone);

        mProgressBar = findViewById(R.id.activity_fanzone_loader);

        ImageView background = (ImageView) findViewById(R.id.activity_fanzone_background);
        // The bundled background is loaded through Picasso so that it is scaled to the view's size
        // with fit and centerCrop.
        Picasso.with(this).load(R.drawable.fanzone_view_background).fit().centerCrop().into(background);

        setUpToolBar();

        // The activity serves as both the adapter's context and its card click listener.
        mAdapter = new FanzoneAdapter(this);
        mAdapter.setListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.activity_fanzone_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The list starts fully transparent, and nothing in this class sets its alpha back.
        mRecyclerView.setAlpha(0.0f);

        mErrorMessage = findViewById(R.id.activity_fanzone_error);

        load();

    }

    private void setUpToolBar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without a toolbar keep the default action bar and its title.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.menu_fanzone));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // Up navigation simply closes this screen.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private void load() {
        // Fetching, scheduler changes, mapping to card models and delivery to the subscriber form
        // one chain; the returned Subscription is stored for onDestroy.
        mFanzoneSubscription = ApiProvider.provide(this)
                .getFanzone()
                .compose(ObservableTransformers.applyIoSchedulers)
                .compose(ObservableTransformers.applyMainSchedulers)
                .map(EditorialContentMapper.mapFanzone)
                .subscribe(new FanzoneLoadSubscriber(this));
    }

    @Override
    protected void onDestroy() {
        // Ends the load subscription before the activity's own teardown runs.
        ObservableTransformers.unsubscribe(mFanzoneSubscription);
        super.onDestroy();
    }

    @Override
    public void onClickFanzoneCard(String title, String url) {
        WebViewActivity.start(this, title, url);
        // Each screen opened from here uses the same pair of fade animations.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClickFantasyCard(String title, String url) {
        // The fantasy and predictor cards differ only in the package-name string resource they
        // check.
        openGameApp(title, url, R.string.fanzone_fantasy_package_name);
    }

    @Override
    public void onClickPredictorCard(String title, String url) {
        openGameApp(title, url, R.string.fanzone_predictor_package_name);
    }

    @Override
    public void onClickHtmlCard(String title, String url) {
        WebViewActivity.start(this, title, url);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onGoldenBootItemViewClicked(EditorialContentGoldenBoot golden) {
        GoldenBootActivity.start(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Launches the app whose package name is held in the given string resource when that package
     * is installed. Otherwise it falls back to the card's web page with the usual fade. The title
     * and URL are used only on that fallback path.
     */
    private void openGameApp(String title, String url, @StringRes int packageNameRes){
        String packageName = getString(packageNameRes);

        if (PackageUtils.isPackageInstalled(this, packageName)) {
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
        } else {
            WebViewActivity.start(this, title, url);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
