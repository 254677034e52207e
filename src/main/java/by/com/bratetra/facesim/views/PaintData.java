package by.com.bratetra.facesim.views;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke of the signature: its path and the paint it is drawn with.
 */
public class PaintData {
    private final Path mPath;
    private final Paint mPaint;

    public PaintData(Path path, Paint paint) {
        mPath = path;
        mPaint = paint;
    }

    public Path getmPath() {
        return mPath;
    }

    public Paint getmPaint() {
        return mPaint;
    }
}
