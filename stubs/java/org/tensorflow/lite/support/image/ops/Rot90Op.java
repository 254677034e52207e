/*
 * Stand-in for org.tensorflow.lite.support.image.ops.Rot90Op (TensorFlow Lite support library):
 * turns an image counter-clockwise by k times 90 degrees (k may be negative), with Bitmap and Matrix.
 */
package org.tensorflow.lite.support.image.ops;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.tensorflow.lite.support.image.TensorImage;

public final class Rot90Op {
    private final int k;

    public Rot90Op(int k) {
        this.k = ((k % 4) + 4) % 4;
    }

    public TensorImage apply(TensorImage image) {
        if (k == 0) return image;
        Bitmap bitmap = image.getBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(-90f * k);
        return TensorImage.fromBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }
}
