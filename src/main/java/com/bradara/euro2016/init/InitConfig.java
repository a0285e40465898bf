/*
 * Holds the app's configuration values: version numbers, menu items, keyed web view entries,
 * competition, season and round ids, live audio stream details, policy and terms article ids, a
 * clock offset and a country code. Setters and add methods fill it, and some of them derive or
 * normalise values on the way in; getters read the values back. It implements Parcelable so it can
 * travel through a Parcel. writeToParcel and the Parcel constructor handle every field in one
 * shared order, and CREATOR rebuilds instances through that constructor. equals and hashCode
 * compare instances by field values rather than by identity.
 */
package com.bradara.euro2016.init;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bradara.euro2016.model.MenuItem;

import java.util.ArrayList;
import java.util.Locale;

public class InitConfig implements Parcelable {

    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<InitConfig> CREATOR = new Creator<InitConfig>() {
        @Override
        public InitConfig createFromParcel(Parcel in) {
            return new InitConfig(in);
        }

        @Override
        public InitConfig[] newArray(int size) {
            return new InitConfig[size];
        }
    };

    private int mMinimumVersion;
    private int mCurrentVersion;
    /**
     * Starts empty and grows through addMenuItem. The Parcel constructor also reads into this same
     * list, so it has to exist before reading starts.
     */
    private ArrayList<MenuItem> mMenuItems = new ArrayList<>();
    /**
     * mWebViewKeys, mWebViewUrls and mWebViewPackageName are parallel lists: entry i of each list
     * belongs to the same web view. addWebView keeps them aligned by appending to all three
     * together, and the lookups rely on that by reusing the key's index.
     */
    private ArrayList<String> mWebViewKeys = new ArrayList<>();
    private ArrayList<String> mWebViewUrls = new ArrayList<>();
    private ArrayList<String> mWebViewPackageName = new ArrayList<>();
    private int mCupId;
    private int mCupSeasonId;
    private int mRoundId;
    /**
     * Local epoch seconds minus the server time given to setServerOffset, plus 5; see that method
     * for a worked value.
     */
    private long mServerOffset;
    private String mLiveAudioStreamUrl;
    private String mLiveAudioStreamTitleTag;
    private String mLiveAudioStreamSubtitleTag;
    private String mLiveAudioStreamThumbnailUrl;
    private int mPolicyArticleId;
    private int mTermsAndConditionsArticleId;
    private String mGeoLocalizationUrl;
    /**
     * Derived from mCountryCode. Only setCountryCode and the Parcel constructor write it.
     */
    private boolean mIsInFrance;
    private String mCountryCode;

    public InitConfig() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order:
     * the article ids come before the offset, and the flag comes before the strings. A change to
     * either method must be mirrored in the other, or every later value is misread.
     */
    protected InitConfig(Parcel in) {
        // The list fields are already allocated by their initializers at this point. readTypedList
        // and readStringList fill those existing lists rather than returning new ones.
        this();
        mMinimumVersion = in.readInt();
        mCurrentVersion = in.readInt();
        in.readTypedList(mMenuItems, MenuItem.CREATOR);
        in.readStringList(mWebViewKeys);
        in.readStringList(mWebViewUrls);
        in.readStringList(mWebViewPackageName);
        mCupId = in.readInt();
        mCupSeasonId = in.readInt();
        mRoundId = in.readInt();
        mPolicyArticleId = in.readInt();
        mTermsAndConditionsArticleId = in.readInt();
        mServerOffset = in.readLong();
        // The flag travels as a single byte, 1 for true and 0 for false, to match writeToParcel.
        mIsInFrance = in.readByte() == 1;
        mLiveAudioStreamUrl = in.readString();
        mLiveAudioStreamTitleTag = in.readString();
        mLiveAudioStreamSubtitleTag = in.readString();
        mLiveAudioStreamThumbnailUrl = in.readString();
        mGeoLocalizationUrl = in.readString();
        mCountryCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMinimumVersion);
        dest.writeInt(mCurrentVersion);
        // Each MenuItem is flattened through its own Parcelable code and read back with
        // MenuItem.CREATOR.
        dest.writeTypedList(mMenuItems);
        dest.writeStringList(mWebViewKeys);
        dest.writeStringList(mWebViewUrls);
        dest.writeStringList(mWebViewPackageName);
        dest.writeInt(mCupId);
        dest.writeInt(mCupSeasonId);
        dest.writeInt(mRoundId);
        dest.writeInt(mPolicyArticleId);
        dest.writeInt(mTermsAndConditionsArticleId);
        dest.writeLong(mServerOffset);
        dest.writeByte((byte) (mIsInFrance ? 1 : 0));
        // Any of these strings may be null; writeString and readString carry null through
        // unchanged.
        dest.writeString(mLiveAudioStreamUrl);
        dest.writeString(mLiveAudioStreamTitleTag);
        dest.writeString(mLiveAudioStreamSubtitleTag);
        dest.writeString(mLiveAudioStreamThumbnailUrl);
        dest.writeString(mGeoLocalizationUrl);
        dest.writeString(mCountryCode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Two configs are equal when every compared field matches. The null-aware ternaries treat two
     * null references as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InitConfig that = (InitConfig) o;

        return mMinimumVersion == that.mMinimumVersion
                && mCurrentVersion == that.mCurrentVersion
                && mCupId == that.mCupId
                && mCupSeasonId == that.mCupSeasonId
                && mRoundId == that.mRoundId
                && mPolicyArticleId == that.mPolicyArticleId
                && mTermsAndConditionsArticleId == that.mTermsAndConditionsArticleId
                && mServerOffset == that.mServerOffset
                && mIsInFrance == that.mIsInFrance
                && (mMenuItems != null ? mMenuItems.equals(that.mMenuItems) : that.mMenuItems == null)
                && (mWebViewKeys != null ? mWebViewKeys.equals(that.mWebViewKeys) : that.mWebViewKeys == null)
                && (mWebViewUrls != null ? mWebViewUrls.equals(that.mWebViewUrls) : that.mWebViewUrls == null)
                && (mLiveAudioStreamUrl != null ? mLiveAudioStreamUrl.equals(that.mLiveAudioStreamUrl) : that.mLiveAudioStreamUrl == null)
                && (mLiveAudioStreamTitleTag != null ? mLiveAudioStreamTitleTag.equals(that.mLiveAudioStreamTitleTag) : that.mLiveAudioStreamTitleTag == null)
                && (mLiveAudioStreamSubtitleTag != null ? mLiveAudioStreamSubtitleTag.equals(that.mLiveAudioStreamSubtitleTag) : that.mLiveAudioStreamSubtitleTag == null)
                && (mLiveAudioStreamThumbnailUrl != null ? mLiveAudioStreamThumbnailUrl.equals(that.mLiveAudioStreamThumbnailUrl) : that.mLiveAudioStreamThumbnailUrl == null)
                && (mGeoLocalizationUrl != null ? mGeoLocalizationUrl.equals(that.mGeoLocalizationUrl) : that.mGeoLocalizationUrl == null)
                && (mCountryCode != null ? mCountryCode.equals(that.mCountryCode) : that.mCountryCode == null);
    }

    @Override
    public int hashCode() {
        // Builds the hash as a 31-multiplier fold over the fields. It uses only fields that equals
        // also compares, so equal configs get equal hashes.
        int result = mMinimumVersion;
        result = 31 * result + mCurrentVersion;
        result = 31 * result + (mMenuItems != null ? mMenuItems.hashCode() : 0);
        result = 31 * result + (mWebViewKeys != null ? mWebViewKeys.hashCode() : 0);
        result = 31 * result + (mWebViewUrls != null ? mWebViewUrls.hashCode() : 0);
        result = 31 * result + mCupId;
        result = 31 * result + mCupSeasonId;
        result = 31 * result + mRoundId;
        // The long offset is folded to an int by XORing its high and low 32 bits. For example, -1
        // gives 0xFFFFFFFF00000000, which casts to 0.
        result = 31 * result + (int) (mServerOffset ^ (mServerOffset >>> 32));
        result = 31 * result + (mLiveAudioStreamUrl != null ? mLiveAudioStreamUrl.hashCode() : 0);
        result = 31 * result + (mLiveAudioStreamTitleTag != null ? mLiveAudioStreamTitleTag.hashCode() : 0);
        result = 31 * result + (mLiveAudioStreamSubtitleTag != null ? mLiveAudioStreamSubtitleTag.hashCode() : 0);
        result = 31 * result + (mLiveAudioStreamThumbnailUrl != null ? mLiveAudioStreamThumbnailUrl.hashCode() : 0);
        result = 31 * result + (mGeoLocalizationUrl != null ? mGeoLocalizationUrl.hashCode() : 0);
        result = 31 * result + (mCountryCode != null ? mCountryCode.hashCode() : 0);
        // Contributes the boolean as 1 or 0.
        result = 31 * result + (mIsInFrance ? 1 : 0);
        return result;
    }

    public int getMinimumVersion() {
        return mMinimumVersion;
    }

    public void setMinimumVersion(int minimumVersion) {
        mMinimumVersion = minimumVersion;
    }

    public int getCurrentVersion() {
        return mCurrentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        mCurrentVersion = currentVersion;
    }

    /**
     * Returns the live list, so changes the caller makes to it also change this config.
     */
    public ArrayList<MenuItem> getMenuItems() {
        return mMenuItems;
    }

    public void addMenuItem(MenuItem menuItem) {
        mMenuItems.add(menuItem);
    }

    /**
     * Reads the local clock at the moment of the call, converts it to whole seconds and subtracts
     * serverTime, so serverTime is treated as seconds; a constant 5 is then added. For example,
     * local time 1,000,000 and serverTime 999,990 give 1,000,000 - 999,990 + 5 = 15.
     */
    public void setServerOffset(long serverTime) {
        mServerOffset = (System.currentTimeMillis() / 1000) - serverTime + 5;
    }

    public long getServerOffset() {
        return mServerOffset;
    }

    @Nullable
    public String getWebViewUrl(String key) {
        // indexOf returns the first match, so when a key was added more than once the earliest
        // entry wins. An unknown key yields null rather than an exception.
        int i = mWebViewKeys.indexOf(key);
        return i == -1 ? null : mWebViewUrls.get(i);
    }

    @Nullable
    public String getWebViewPackageName(String key) {
        // Uses the same lookup as getWebViewUrl, but reads the package name at the key's index.
        int i = mWebViewKeys.indexOf(key);
        return i == -1 ? null : mWebViewPackageName.get(i);
    }

    /**
     * Appends to all three parallel lists at once so their indices stay aligned. Keys are not
     * checked for duplicates.
     */
    public void addWebView(String key, String url, String packageName) {
        mWebViewKeys.add(key);
        mWebViewUrls.add(url);
        mWebViewPackageName.add(packageName);
    }

    public int getCupId() {
        return mCupId;
    }

    public void setCupId(int cupId) {
        mCupId = cupId;
    }

    public int getCupSeasonId() {
        return mCupSeasonId;
    }

    public void setCupSeasonId(int cupSeasonId) {
        mCupSeasonId = cupSeasonId;
    }

    public int getRoundId() {
        return mRoundId;
    }

    public void setRoundId(int roundId) {
        mRoundId = roundId;
    }

    public String getLiveAudioStreamUrl() {
        return mLiveAudioStreamUrl;
    }

    public void setLiveAudioStreamUrl(String liveAudioStreamUrl) {
        mLiveAudioStreamUrl = liveAudioStreamUrl;
    }

    public String getLiveAudioStreamTitleTag() {
        return mLiveAudioStreamTitleTag;
    }

    public void setLiveAudioStreamTitleTag(String liveAudioStreamTitleTag) {
        mLiveAudioStreamTitleTag = liveAudioStreamTitleTag;
    }

    public String getLiveAudioStreamSubtitleTag() {
        return mLiveAudioStreamSubtitleTag;
    }

    public void setLiveAudioStreamSubtitleTag(String liveAudioStreamSubtitleTag) {
        mLiveAudioStreamSubtitleTag = liveAudioStreamSubtitleTag;
    }

    public String getLiveAudioStreamThumbnailUrl() {
        return mLiveAudioStreamThumbnailUrl;
    }

    public void setLiveAudioStreamThumbnailUrl(String liveAudioStreamThumbnailUrl) {
        mLiveAudioStreamThumbnailUrl = liveAudioStreamThumbnailUrl;
    }

    public int getPolicyArticleId() {
        return mPolicyArticleId;
    }

    public void setPolicyArticleId(int policyArticleId) {
        mPolicyArticleId = policyArticleId;
    }

    public int getTermsAndConditionsArticleId() {
        return mTermsAndConditionsArticleId;
    }

    public void setTermsAndConditionsArticleId(int termsAndConditionsArticleId) {
        mTermsAndConditionsArticleId = termsAndConditionsArticleId;
    }

    public String getGeoLocalizationUrl() {
        return mGeoLocalizationUrl;
    }

    public void setGeoLocalizationUrl(String geoLocalizationUrl) {
        // Empty input, null and the literal text null all store null, so readers only need a null
        // check.
        if (TextUtils.isEmpty(geoLocalizationUrl) || "null".equals(geoLocalizationUrl)) {
            mGeoLocalizationUrl = null;
        } else {
            mGeoLocalizationUrl = geoLocalizationUrl;
        }
    }

    public void setCountryCode(@NonNull String countryCode) {
        // Lowercasing makes "FR" and "fr" store the same value.
        mCountryCode = countryCode.toLowerCase();
        // Locale.FRANCE.getLanguage() is "fr", so the flag is true only when the lowercased code
        // is fr; for example, "FR" sets it true and "be" sets it false. A null code throws from
        // toLowerCase before either field changes.
        mIsInFrance = Locale.FRANCE.getLanguage().equals(mCountryCode);
    }

    public String getCountryCode() {
        return mCountryCode;
    }
}
