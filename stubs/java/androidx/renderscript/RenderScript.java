/*
 * Stand-in for the RenderScript support library (androidx.renderscript), which comes from the
 * Android build tools and no registry serves. Only the members the app calls; the work runs in
 * plain Java on the calling thread.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
