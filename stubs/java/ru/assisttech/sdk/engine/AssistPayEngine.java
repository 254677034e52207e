/*
 * Stand-in for the Assist SDK's pay engine (a billing service that can't be had). payWeb opens no
 * payment page: it reports one listener callback, on the main thread, as if the user came back
 * from the page. That answer is "unpaid" (onCanceled) unless a test's own call to setPaid(true)
 * makes it a finished payment (onFinished).
 */
package ru.assisttech.sdk.engine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ru.assisttech.sdk.AssistPaymentData;
import ru.assisttech.sdk.storage.AssistTransaction;

public class AssistPayEngine {
    private static volatile boolean paid;
    private PayEngineListener listener;

    /** For tests only: whether the next payments are finished (true) or left unpaid (false). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public void setServerURL(String url) {
    }

    public void setEngineListener(PayEngineListener listener) {
        this.listener = listener;
    }

    public void payWeb(Activity activity, AssistPaymentData data, boolean useCamera) {
        PayEngineListener l = listener;
        boolean done = paid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            if (done) l.onFinished(activity, new AssistTransaction());
            else l.onCanceled(activity, new AssistTransaction());
        });
    }
}
