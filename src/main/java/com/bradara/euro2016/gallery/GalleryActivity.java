/*
 * Shows an EditorialContentGallery, taken from a parcelable Intent extra, in a ViewPager with a
 * circle indicator and a button that forces landscape. onCreate first restores saved flags. It
 * then reads the display rotation to set mIsInLandscape and to call show or hide on
 * mSystemUiHelper, and only after that configures the button, which stays hidden in landscape.
 * Clicking the button, or pressing back while in landscape, sets mShouldRestoreRotation and
 * requests a fixed orientation. The flag is saved with the instance state, and when onCreate next
 * sees it set, it creates a GalleryRotationListener that onResume and onPause enable and disable.
 */
package com.bradara.euro2016.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.bradara.euro2016.R;
import com.bradara.euro2016.common.CustomFontActivity;
import com.bradara.euro2016.editorialcontent.model.EditorialContentGallery;

import fr.melsaza.android.androidplayerview.a.f;

import me.relex.circleindicator.CircleIndicator;

public class GalleryActivity extends CustomFontActivity implements View.OnClickListener {

    /**
     * Shared by startActivity, which writes the extra, and onCreate, which throws if the extra is
     * absent.
     */
    private static final String EXTRA_KEY_GALLERY = "gallery";
    private static final String SAVED_RESTORE_ROTATION = "saved_restore_rotation";
    private static final String SAVED_WAS_LANDSCAPE = "saved_was_landscape";

    private static final int THRESHOLD = 10;

    private EditorialContentGallery mGallery;
    private ViewPager mViewPager;
    private GalleryPagerAdapter mPagerAdapter;
    private FloatingActionButton mFab;
    /**
     * Derived from the display rotation in detectOrientation, not from sensor degrees; saved under
     * SAVED_WAS_LANDSCAPE and read back into mWasInLandscape.
     */
    private boolean mIsInLandscape;

    /**
     * Intended entry point: onCreate rejects any Intent that lacks the gallery extra.
     */
    public static void startActivity(Context context, EditorialContentGallery gallery) {
        Intent i = new Intent(context, GalleryActivity.class);
        i.putExtra(EXTRA_KEY_GALLERY, gallery);
        context.startActivity(i);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending orientation request across the recreation so the next onCreate can act
        // on it.
        outState.putBoolean(SAVED_RESTORE_ROTATION, mShouldRestoreRotation);
        outState.putBoolean(SAVED_WAS_LANDSCAPE, mIsInLandscape);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Intent i = getIntent();
        Bundle saved = i.getExtras();

        if (saved == null || !saved.containsKey(EXTRA_KEY_GALLERY)) {
            throw new IllegalArgumentException("Missing gallery, used startActivity pattern");
        }

        // Must run before restoreRotationIfNeeded, which reads the restored
        // mShouldRestoreRotation.
        restoreSavedInstance(savedInstanceState);
        mGallery = (EditorialContentGallery) saved.getParcelable(EXTRA_KEY_GALLERY);

        mViewPager = (ViewPager) findViewById(R.id.activity_gallery_view_pager);
        mPagerAdapter = new GalleryPagerAdapter(mGallery);
        mViewPager.setAdapter(mPagerAdapter);
        // Display view pager indicator
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.activity_gallery_view_indicator);
        indicator.setViewPager(mViewPager);

        // helper that shows or hides the system UI
        mSystemUiHelper =
                new f(this, 3, 2);

        // Order matters: mSystemUiHelper must exist before detectOrientation calls show or hide on
        // it, and initializeFab reads the mIsInLandscape value that detectOrientation sets.
        detectOrientation();
        initializeFab();
        restoreRotationIfNeeded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener stays null unless restoreRotationIfNeeded created it during this onCreate.
        if (mOrientationEventListener != null) {
            mOrientationEventListener.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving the screen; a second back in
        // portrait then finishes normally.
        if (mIsInLandscape) {
            mShouldRestoreRotation = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.activity_gallery_fab:
                mShouldRestoreRotation = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                // Only the button registers this activity as its listener, so any other id is
                // unexpected.
                throw new IllegalArgumentException("Click on view not handled : " + v);
        }
    }

    private void initializeFab() {
        mFab = (FloatingActionButton) findViewById(R.id.activity_gallery_fab);

        // In landscape the button is invisible and gets no click listener, so landscape cannot be
        // requested again from here.
        if (mIsInLandscape) {
            mFab.setVisibility(View.INVISIBLE);
        }
        else {
            mFab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fullscreen_white));
            mFab.setOnClickListener(this);
        }
    }

    private void detectOrientation() {
        int orientation = ((WindowManager)getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();

        // ROTATION_0 and ROTATION_180 count as portrait and every other value as landscape; for
        // example ROTATION_90 sets mIsInLandscape to true and calls hide.
        switch (orientation)
        {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                mIsInLandscape = false;
                mSystemUiHelper.show();
                break;
            default:
                mIsInLandscape = true;
                mSystemUiHelper.hide();
                break;
        }
    }

    private void restoreSavedInstance(Bundle savedInstanceState) {
        // A fresh start clears both flags.
        if (savedInstanceState == null) {
            mShouldRestoreRotation = false;
            mWasInLandscape = false;
        }
        else {
            mShouldRestoreRotation = savedInstanceState.getBoolean(SAVED_RESTORE_ROTATION);
            mWasInLandscape = savedInstanceState.getBoolean(SAVED_WAS_LANDSCAPE);
        }
    }

    private void restoreRotationIfNeeded() {
        // One-shot: the flag is cleared here, so it is saved again only if a new click or back
        // press sets it.
        if (mShouldRestoreRotation) {
            mShouldRestoreRotation = false;
            mOrientationEventListener = new GalleryRotationListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Holds the mIsInLandscape value saved before recreation; false on a fresh start.
     */
    boolean mWasInLandscape;
    private f mSystemUiHelper;
    private boolean mShouldRestoreRotation;
    /**
     * Null unless restoreRotationIfNeeded built it.
     */
    OrientationEventListener mOrientationEventListener;

    /**
     * Accepts degrees within 10 of 0 or 180, bounds inclusive: 355 and 185 are portrait, while 20
     * is neither portrait nor landscape.
     */
    final boolean isPortrait(int orientation) {
        return ((orientation >= 350 && orientation <= 360) || (orientation >= 0 && orientation <= 10) ||
                (orientation >= 170 && orientation <= 190));
    }

    /**
     * Accepts 80 to 100 and 260 to 280 inclusive; 95 is landscape, but 45 fails both this and
     * isPortrait.
     */
    final boolean isLandscape(int orientation) {
        return (orientation >= 80 && orientation <= 100) || (orientation >= 260 && orientation <= 280);
    }

}
