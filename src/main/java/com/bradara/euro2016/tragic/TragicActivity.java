/*
 * A help screen that shows a phone number taken from AppConfig inside a localized text and offers
 * a button to an external page. onCreate stores the number and registers the activity as the click
 * listener for both views. onClick sends the text tap to the dialer and the button tap to the URL,
 * and an analytics event is logged when the screen is created.
 */
package com.bradara.euro2016.tragic;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.analytics.AnalyticsTracker;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.init.AppConfig;
import com.bradara.euro2016.ExternalLinks;

public class TragicActivity extends BaseUpActivity implements View.OnClickListener {
	private String mPhoneNumber;

	/**
	 * Launch helper, so callers need no knowledge of the intent.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, TragicActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tragic);

		Toolbar toolbar = (Toolbar) findViewById(R.id.activity_tragic_toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}

		Resources res = getResources();
		AppConfig appConfig = AppConfig.getInstance(this);
		// Kept in a field so onClick dials the same number that is shown in the text.
		mPhoneNumber = appConfig.getPhoneNumber();

		View button = findViewById(R.id.activity_tragic_button);
		button.setOnClickListener(this);

		TextView content = (TextView) findViewById(R.id.activity_tragic_phone_content);
		String text = res.getString(R.string.tragic_content_text, mPhoneNumber);
		content.setText(text);
		content.setOnClickListener(this);

		AnalyticsTracker.trackEvent(this, "tragicEvents");
	}

    @Override
    public void onClick(View v) {
	    switch (v.getId()) {
	        case R.id.activity_tragic_phone_content: {
		        // ACTION_DIAL only opens the dialer with the number filled in and does not place
		        // the call.
		        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber));
		        startActivity(intent);
		        break;
	        }
	        case R.id.activity_tragic_button: {
		        String url = getString(R.string.uefa_http_addr);
		        ExternalLinks.open(this, url);
		        // Replaces the default transition for the switch that follows with fade
		        // animations.
		        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		        break;
	        }
        }
    }
}
