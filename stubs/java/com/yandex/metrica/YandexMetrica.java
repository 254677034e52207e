/*
 * Stand-in for AppMetrica analytics (see YandexMetricaConfig): reports go to the log only.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.yandex.metrica.profile.UserProfile;

import java.util.Map;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";

    private YandexMetrica() {
    }

    /**
     * Ignores the config, unlike AppMetrica, which starts its SDK under the config's API key.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
        Log.d(TAG, "activated");
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.d(TAG, eventName + " " + attributes);
    }

    public static void setUserProfileID(String profileId) {
        Log.d(TAG, "profile id " + profileId);
    }

    public static void reportUserProfile(UserProfile profile) {
        Log.d(TAG, "profile " + profile.attributes);
    }
}
