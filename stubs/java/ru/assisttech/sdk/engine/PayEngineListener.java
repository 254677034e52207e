/*
 * Stand-in for the Assist SDK's pay engine listener (see AssistPayEngine).
 */
package ru.assisttech.sdk.engine;

import android.app.Activity;

import ru.assisttech.sdk.storage.AssistTransaction;

public interface PayEngineListener {
    void onFinished(Activity activity, AssistTransaction transaction);

    void onCanceled(Activity activity, AssistTransaction transaction);

    void onNetworkError(Activity activity, String message);

    void onFailure(Activity activity, String info);
}
