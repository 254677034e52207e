/*
 * Stand-in for Firebase Cloud Messaging's delivery (its servers and the device's Play services),
 * which can't be had here. fetch asks the backend replacement (stubs/java/backend, at the URL of
 * the app's setting asset) for the data messages recorded for a registration token, and makes
 * them the library's real RemoteMessages. Handing each to the app's FirebaseMessagingService, as
 * the system does on a device, is the caller's part.
 */
package fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FcmDelivery {
    private static int nextId;

    private FcmDelivery() {
    }

    public static List<RemoteMessage> fetch(Context context, String token) throws IOException {
        String base;
        try (InputStream in = context.getAssets().open("preprod_config.txt")) {
            base = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        String json;
        try (InputStream in = new URL(base + "pushes?token=" + URLEncoder.encode(token, "UTF-8")).openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<Map<String, String>> data = new Gson().fromJson(json, new TypeToken<List<Map<String, String>>>() { }.getType());
        List<RemoteMessage> messages = new ArrayList<>();
        for (Map<String, String> d : data) {
            messages.add(new RemoteMessage.Builder(token).setMessageId("stub-" + ++nextId).setData(d).build());
        }
        return messages;
    }
}
