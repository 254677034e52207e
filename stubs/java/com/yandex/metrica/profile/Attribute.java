/*
 * Stand-in for AppMetrica analytics: the attributes of a user profile.
 */
package com.yandex.metrica.profile;

public final class Attribute {
    private Attribute() {
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }
}
