/*
 * Stand-in for androidx.camera.core.Camera (CameraX camera-core): what bindToLifecycle hands back.
 * The app only keeps it, so it has no members here.
 */
package androidx.camera.core;

public interface Camera {
}
