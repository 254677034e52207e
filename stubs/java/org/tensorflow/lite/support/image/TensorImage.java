/*
 * Stand-in for org.tensorflow.lite.support.image.TensorImage (TensorFlow Lite support library): an
 * image held as an android.graphics.Bitmap.
 */
package org.tensorflow.lite.support.image;

import android.graphics.Bitmap;

public final class TensorImage {
    private final Bitmap bitmap;

    private TensorImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static TensorImage fromBitmap(Bitmap bitmap) {
        return new TensorImage(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
