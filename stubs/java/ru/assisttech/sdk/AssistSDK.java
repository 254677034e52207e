/*
 * Stand-in for the Assist payment SDK (ru.assisttech.sdk), a billing service that can't be had
 * here: it hands out the pay engine (see AssistPayEngine), which never takes money.
 */
package ru.assisttech.sdk;

import android.app.Activity;

import ru.assisttech.sdk.engine.AssistPayEngine;

public final class AssistSDK {
    private AssistSDK() {
    }

    public static AssistPayEngine getPayEngine(Activity activity) {
        return new AssistPayEngine();
    }
}
