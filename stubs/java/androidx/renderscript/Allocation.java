/*
 * Stand-in for androidx.renderscript: a block of memory of a given Type, held in Java arrays.
 */
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    public static final int USAGE_SCRIPT = 1;

    final Type type;
    final byte[] bytes;
    int[] pixels;

    private Allocation(Type type) {
        this.type = type;
        this.bytes = new byte[type.x * type.y * type.element.bytes];
    }

    public static Allocation createTyped(RenderScript rs, Type type, int usage) {
        return new Allocation(type);
    }

    public void copyFrom(byte[] data) {
        System.arraycopy(data, 0, bytes, 0, Math.min(data.length, bytes.length));
    }

    /** Copies ARGB pixels written by a script into a bitmap of the allocation's size. */
    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(pixels, 0, type.x, 0, 0, type.x, type.y);
    }

    public void destroy() {
    }
}
