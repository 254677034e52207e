/*
 * Stand-in for AppMetrica analytics (see com.yandex.metrica.YandexMetricaConfig): a user profile's
 * attributes.
 */
package com.yandex.metrica.profile;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserProfile {
    public final Map<String, String> attributes;

    private UserProfile(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, String> attributes = new LinkedHashMap<>();

        public Builder apply(UserProfileUpdate update) {
            attributes.put(update.key, update.value);
            return this;
        }

        public UserProfile build() {
            return new UserProfile(new LinkedHashMap<>(attributes));
        }
    }
}
