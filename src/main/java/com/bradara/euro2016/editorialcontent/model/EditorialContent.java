package com.bradara.euro2016.editorialcontent.model;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class EditorialContent extends BaseEditorialContent {

    private static final String TAG = EditorialContent.class.getSimpleName();

    /**
     * Prefix for thumbnail paths that do not already start with "http"; nothing is inserted
     * between prefix and path, so the path must carry its own leading slash.
     */
    private static final String IMAGE_BASE_URL = "http://img.content.example";

    /**
     * Two placeholders: first the language code from resources, then the stored sharing path.
     */
    private static final String SHARING_BASE_URL = "http://%s.content.example%s";

    private int mId;

    private int mIdCup;

    private int mIdCupSeason;

    private String mLink;

    private String mHeadLine;

    private String mComment;

    private String mThumbnailUrl;

    private String mCopyright;

    private String mPublicationDate12Format;

    private String mPublicationDate24Format;

    private Date mDate;

    private String mSharingUrl;

    public EditorialContent() {
    }

    protected EditorialContent(Parcel in) {
        super(in);
        // Read order must mirror writeToParcel field for field; adding a field to only one of the
        // two methods shifts every later value.
        mId = in.readInt();
        mIdCup = in.readInt();
        mIdCupSeason = in.readInt();
        mLink = in.readString();
        mHeadLine = in.readString();
        mComment = in.readString();
        mThumbnailUrl = in.readString();
        mCopyright = in.readString();
        mPublicationDate12Format = in.readString();
        mPublicationDate24Format = in.readString();
        mSharingUrl = in.readString();
        long time = in.readLong();
        // -1 marks a missing date
        mDate = time == -1 ? null : new Date(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mId);
        dest.writeInt(mIdCup);
        dest.writeInt(mIdCupSeason);
        dest.writeString(mLink);
        dest.writeString(mHeadLine);
        dest.writeString(mComment);
        dest.writeString(mThumbnailUrl);
        dest.writeString(mCopyright);
        dest.writeString(mPublicationDate12Format);
        dest.writeString(mPublicationDate24Format);
        dest.writeString(mSharingUrl);
        dest.writeLong(mDate == null ? -1 : mDate.getTime());
    }

    @Override
    public boolean equals(Object other) {
        // super.equals has already rejected null and other classes, and && stops there, so the
        // cast is only reached when it cannot fail.
        return super.equals(other) && mId == ((EditorialContent) other).mId;
    }

    @Override
    public int hashCode() {
        // Example: type 0 with id 5 gives 5; type 5 with id 7 gives 31*5+7 = 162.
        return 31 * super.hashCode() + mId;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setIdCup(int idCup) {
        mIdCup = idCup;
    }

    public void setIdCupSeason(int idCupSeason) {
        mIdCupSeason = idCupSeason;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getHeadLine() {
        return mHeadLine;
    }

    public void setHeadLine(String headLine) {
        mHeadLine = headLine;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        // Empty input stores "" rather than keeping the raw value.
        if (StringUtils.isEmpty(thumbnailUrl)) {
            mThumbnailUrl = "";
        } else if (thumbnailUrl.startsWith("http")) {
            mThumbnailUrl = thumbnailUrl;
        } else {
            mThumbnailUrl = IMAGE_BASE_URL + thumbnailUrl;
        }
    }

    public String getCopyright() {
        return mCopyright;
    }

    public void setCopyright(String copyright) {
        mCopyright = copyright;
    }

    public String getPublicationDate(Context context) {
        // Returns null if setPublicationDate has never parsed a date successfully.
        return DateFormat.is24HourFormat(context) ? mPublicationDate24Format : mPublicationDate12Format;
    }

    public void setPublicationDate(String publicationDate) {
        // Null or empty input leaves the date and both display strings as they were.
        if (!TextUtils.isEmpty(publicationDate)) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            // The same formatter, still set to UTC, is reused for both display patterns, so the
            // shown times are UTC and not device-local time.
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                // parse(String) reads from the start of the text and ignores anything after the
                // pattern. A parsed time of 19:00:00 yields "... - 19:00" for 24-hour display and
                // "... - 07:00 PM" for 12-hour display in an English locale.
                mDate = df.parse(publicationDate);
                df.applyPattern("MMMM, d - HH:mm");
                mPublicationDate24Format = df.format(mDate);
                df.applyPattern("MMMM, d - hh:mm a");
                mPublicationDate12Format = df.format(mDate);
            } catch (ParseException e) {
                // On failure the earlier date and strings, if any, are kept; only a log line
                // records the bad input.
                Log.e(TAG, "Fail to parse editorial publication date : " + publicationDate);
            }
        }
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * Built on every call from the stored raw value; the Context is needed only to look up the
     * language code resource.
     */
    public String getSharingUrl(Context context) {
        String sharingUrl;
        if (StringUtils.isEmpty(mSharingUrl)) {
            sharingUrl = "";
        } else if (mSharingUrl.startsWith("http")) {
            sharingUrl = mSharingUrl;
        } else {
            // For example, a stored path "/news/1" with language code "en" fills the two
            // placeholders of SHARING_BASE_URL in that order.
            sharingUrl = String.format(SHARING_BASE_URL, context.getString(R.string.language_code), mSharingUrl);
        }
        return sharingUrl;
    }

    public void setSharingUrl(String sharingUrl) {
        mSharingUrl = sharingUrl;
    }

}
