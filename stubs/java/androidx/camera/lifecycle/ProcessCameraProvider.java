/*
 * Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX camera-lifecycle): one
 * provider per process, ready at once. bindToLifecycle opens a FileCamera (the camera stand-in,
 * androidx.camera.core.FileCamera: frames from the image files that the system property
 * "camera.frames" names) for the use cases; they stay bound until unbindAll or until that
 * lifecycle is destroyed. The lens asked for does not matter: there is one camera.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FileCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static final ListenableFuture<ProcessCameraProvider> READY = new ListenableFuture<>() {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public ProcessCameraProvider get() {
            return INSTANCE;
        }

        @Override
        public ProcessCameraProvider get(long timeout, TimeUnit unit) {
            return INSTANCE;
        }
    };

    private final Map<UseCase, FileCamera> bound = new IdentityHashMap<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return READY;
    }

    public synchronized boolean isBound(UseCase useCase) {
        FileCamera camera = bound.get(useCase);
        return camera != null && !camera.isClosed();
    }

    public synchronized void unbindAll() {
        for (FileCamera camera : bound.values()) camera.close();
        bound.clear();
    }

    public synchronized Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCase... useCases) {
        FileCamera camera = new FileCamera(lifecycleOwner, useCases);
        for (UseCase useCase : useCases) bound.put(useCase, camera);
        return camera;
    }
}
