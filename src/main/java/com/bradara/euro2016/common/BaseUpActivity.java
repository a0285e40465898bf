/*
 * initActionBar installs the toolbar as the support action bar and turns on the Up arrow, and the
 * titled overload then sets a string resource as the title. Both skip the action bar calls when
 * getSupportActionBar returns null. Choosing the Up arrow finishes the activity, and every other
 * menu item goes to the superclass.
 */
package com.bradara.euro2016.common;

import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * A screen with the Up arrow in its toolbar: the arrow closes the screen and returns to the
 * previous one.
 */
public abstract class BaseUpActivity extends CustomFontActivity {

    protected void initActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    protected void initActionBar(Toolbar toolbar, @StringRes int title) {
        initActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // This runs after the one-argument setup, so the given title replaces any title set
            // there.
            actionBar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the item id that the Up arrow sends.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
