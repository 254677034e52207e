/*
 * Stand-in for androidx.camera.view.PreviewView (CameraX camera-view): the viewfinder in the scan
 * layouts. There is no camera picture here (see androidx.camera.core.FileCamera), so it stays
 * blank; its surface provider is only handed to Preview.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
