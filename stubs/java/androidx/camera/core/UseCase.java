/*
 * Stand-in for androidx.camera.core.UseCase (CameraX camera-core): the common type of Preview and
 * ImageAnalysis that ProcessCameraProvider binds.
 */
package androidx.camera.core;

public abstract class UseCase {
}
