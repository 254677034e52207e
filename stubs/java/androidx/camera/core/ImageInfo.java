/*
 * Stand-in for androidx.camera.core.ImageInfo (CameraX camera-core): a frame's rotation, the one
 * member the app reads.
 */
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
