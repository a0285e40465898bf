/*
 * Base activity that wraps its base context with Calligraphy's wrapper, so the views its
 * subclasses inflate can get custom fonts.
 */
package com.bradara.euro2016.common;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class CustomFontActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
