package com.bradara.euro2016.push;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.ExternalLinks;
import com.bradara.euro2016.home.HomeActivity;

/**
 * Push payload of type "webview" that opens its href as an external link.
 */
public class PushWebViewData extends PushData {

	public static final String TYPE = "webview";

	private String mHref;

	public static final Parcelable.Creator<PushWebViewData> CREATOR = new Parcelable.Creator<PushWebViewData>() {
	    @Override
	    public PushWebViewData createFromParcel(Parcel in) {
	        return new PushWebViewData(in);
	    }

	    @Override
	    public PushWebViewData[] newArray(int size) {
	        return new PushWebViewData[size];
	    }
	};

	public PushWebViewData() {
		setType(TYPE);
	}

	/**
	 * Reads the base type and subtype first, then the href, matching writeToParcel.
	 */
	protected PushWebViewData(Parcel in) {
		super(in);
		mHref = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(mHref);
	}

	@Override
	public void openWithBackStack(Context context) {
		//append intent on top of back stack so the back key goes first to the previous screen item
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntent(HomeActivity.getStartIntent(context));
		stackBuilder.addNextIntent(ExternalLinks.getLinkIntent(context, mHref));
		stackBuilder.startActivities();
	}

	public void setHref(String href) {
		this.mHref = href;
	}
}
