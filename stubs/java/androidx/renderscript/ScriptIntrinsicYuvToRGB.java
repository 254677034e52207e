/*
 * Stand-in for androidx.renderscript: converts an NV21 frame (Y plane, then interleaved V and U at
 * half resolution) into ARGB pixels with the BT.601 video-range formulas.
 */
package androidx.renderscript;

public class ScriptIntrinsicYuvToRGB {
    private Allocation input;

    private ScriptIntrinsicYuvToRGB() {
    }

    public static ScriptIntrinsicYuvToRGB create(RenderScript rs, Element element) {
        return new ScriptIntrinsicYuvToRGB();
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /**
     * Converts at once, on the calling thread, and leaves the pixels in output.pixels rather than
     * the allocation's bytes, so only copyTo(Bitmap) sees them; RenderScript queues forEach
     * asynchronously.
     */
    public void forEach(Allocation output) {
        int width = output.type.x;
        int height = output.type.y;
        byte[] yuv = input.bytes;
        int[] pixels = new int[width * height];
        int frame = width * height;
        for (int row = 0; row < height; row++) {
            int chroma = frame + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = Math.max(0, (yuv[row * width + col] & 0xff) - 16);
                int index = chroma + (col & ~1);
                int v = (index < yuv.length ? yuv[index] & 0xff : 128) - 128;
                int u = (index + 1 < yuv.length ? yuv[index + 1] & 0xff : 128) - 128;
                int r = clamp((1192 * y + 1634 * v) >> 10);
                int g = clamp((1192 * y - 833 * v - 400 * u) >> 10);
                int b = clamp((1192 * y + 2066 * u) >> 10);
                pixels[row * width + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        output.pixels = pixels;
    }

    public void destroy() {
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
