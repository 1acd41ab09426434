/*
 * Stores the logged-in user's five profile fields under fixed keys in one private preferences
 * file, and the getters read them back with "" as the default. A session counts as open while the
 * user id key exists, and logoutUser wipes the whole file.
 */
package technology.speed.speedtechnology.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the logged-in user in SharedPreferences.
 */
public class SessionManager {
    private static final String PREF_NAME = "speed_technology_session";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "username";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_CITY = "city";

    SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String userId, String userName, String mobile, String email, String city) {
        // One editor writes all five keys together. apply saves to disk in the background, while
        // reads through this SharedPreferences see the new values at once.
        pref.edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_MOBILE, mobile)
                .putString(KEY_EMAIL, email)
                .putString(KEY_CITY, city)
                .apply();
    }

    public boolean isLoggedIn() {
        // Tests presence only, so a stored empty user id still counts as logged in.
        return pref.contains(KEY_USER_ID);
    }

    public String getUserId() {
        return pref.getString(KEY_USER_ID, "");
    }

    public String getUserName() {
        return pref.getString(KEY_USER_NAME, "");
    }

    public String getMobile() {
        return pref.getString(KEY_MOBILE, "");
    }

    public String getEmail() {
        return pref.getString(KEY_EMAIL, "");
    }

    public String getCity() {
        return pref.getString(KEY_CITY, "");
    }

    public void logoutUser() {
        pref.edit().clear().apply();
    }
}
