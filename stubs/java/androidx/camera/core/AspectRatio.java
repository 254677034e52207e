/*
 * Stand-in for androidx.camera.core.AspectRatio (CameraX camera-core): the two ratios the app asks
 * for. The camera stand-in (FileCamera) delivers its frames at their files' own size whatever is asked.
 */
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
