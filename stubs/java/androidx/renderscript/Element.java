/*
 * Stand-in for androidx.renderscript: the kind of one cell of an allocation.
 */
package androidx.renderscript;

public class Element {
    final int bytes;

    private Element(int bytes) {
        this.bytes = bytes;
    }

    public static Element U8(RenderScript rs) {
        return new Element(1);
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(4);
    }

    public static Element RGBA_8888(RenderScript rs) {
        return new Element(4);
    }
}
