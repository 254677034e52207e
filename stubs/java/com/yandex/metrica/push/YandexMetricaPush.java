/*
 * Stand-in for AppMetrica Push (com.yandex.metrica.push), which no registry serves here. Push
 * delivery is a service that can't be had; init does nothing so that the app's start goes on.
 */
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {
    private YandexMetricaPush() {
    }

    public static void init(Context context) {
    }
}
