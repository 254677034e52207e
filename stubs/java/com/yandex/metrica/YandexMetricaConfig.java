/*
 * Stand-in for AppMetrica analytics (com.yandex.metrica, mobmetricalib). Its servers can't be had
 * here, and the newest served SDK (3.16.2) refuses the app's placeholder API key at start, so the
 * app would not run. Only the members the app calls.
 */
package com.yandex.metrica;

public final class YandexMetricaConfig {
    public final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
