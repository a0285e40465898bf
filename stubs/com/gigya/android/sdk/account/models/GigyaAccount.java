// Stand-in for the Gigya Android sign-in SDK (com.gigya.android.sdk): a signed-in user's account
// (ids, signature and profile), read from the JSON of the service's answer. With the service
// stand-in nobody signs in, so none is ever made there.
package com.gigya.android.sdk.account.models;

import org.json.JSONObject;

public class GigyaAccount {

    private final String uid;
    private final String uidSignature;
    private final Long signatureTimestamp;
    private final Profile profile;

    public GigyaAccount(JSONObject json) {
        uid = json.optString("UID", null);
        uidSignature = json.optString("UIDSignature", null);
        // A missing "signatureTimestamp" gives 0 here, since optLong falls back to 0. The SDK's
        // own account model leaves that Long null when the key is absent.
        signatureTimestamp = json.optLong("signatureTimestamp");
        JSONObject profileJson = json.optJSONObject("profile");
        profile = new Profile(profileJson != null ? profileJson : new JSONObject());
    }

    public String getUID() {
        return uid;
    }

    public String getUIDSignature() {
        return uidSignature;
    }

    public Long getSignatureTimestamp() {
        return signatureTimestamp;
    }

    public Profile getProfile() {
        return profile;
    }

    public static class Profile {
        private final JSONObject json;

        Profile(JSONObject json) {
            this.json = json;
        }

        public int getBirthDay() {
            return json.optInt("birthDay");
        }

        public int getBirthMonth() {
            return json.optInt("birthMonth");
        }

        public int getBirthYear() {
            return json.optInt("birthYear");
        }

        public int getAge() {
            return json.optInt("age");
        }

        public String getEmail() {
            return json.optString("email", null);
        }

        public String getFirstName() {
            return json.optString("firstName", null);
        }

        public String getLastName() {
            return json.optString("lastName", null);
        }

        public String getNickname() {
            return json.optString("nickname", null);
        }

        public String getCountry() {
            return json.optString("country", null);
        }
    }
}
