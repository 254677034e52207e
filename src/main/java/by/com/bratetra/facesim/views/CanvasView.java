/*
 * Stores paths, each with the paint that was current when it was added, and draws them in
 * insertion order. Every touch event is pushed to the motions stream, from which callers build
 * paths and pass them to addPath. setColorDraw changes the paint only for paths added afterwards.
 */
package by.com.bratetra.facesim.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import by.com.bratetra.facesim.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashSet;
import java.util.Set;

public class CanvasView extends View {
    /**
     * A PublishSubject delivers only to current subscribers, so touches made before anyone
     * subscribes are lost.
     */
    private final PublishSubject<MotionEvent> motionSubject = PublishSubject.create();
    public final Observable<MotionEvent> motions = motionSubject;
    private int mCurrentCol;
    private float mCurrentWidth;
    private Paint paint = new Paint();
    private Set<PaintData> paths = new LinkedHashSet<>();

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorBlack));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        // Returning true consumes each event, so the view keeps receiving the rest of the gesture.
        setOnTouchListener((view, event) -> {
            motionSubject.onNext(event);
            return true;
        });
    }

    public void setColorDraw(int color, float brush) {
        mCurrentCol = color;
        mCurrentWidth = brush;

        // A new Paint rather than a changed one, so paths already stored keep the colour and width
        // they were drawn with.
        paint = new Paint();
        paint.setColor(mCurrentCol);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mCurrentWidth);
        paint.setAntiAlias(true);
    }

    public boolean isPathEmpty() {
        if (paths.isEmpty()) {
            return true;
        }
        boolean empty = true;
        for (PaintData data : paths) {
            RectF rectDraw = new RectF();
            data.getmPath().computeBounds(rectDraw, false);
            // A path counts as drawn only if its bounds exceed 50 in height or width: a 30 by 40
            // stroke still counts as empty, a 60 by 10 one does not.
            if ((!(rectDraw.height() > 50)) && (!(rectDraw.width() > 50)))
                empty = true;
            else {
                empty = false;
                break;
            }
        }
        return empty;
    }

    public void addPath(Path path) {
        paths.add(new PaintData(path, paint));
        invalidate();
    }

    public void clearAllPoint() {
        paths = new LinkedHashSet<>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Here paint is the loop's PaintData, shadowing the field; later paths draw on top of
        // earlier ones.
        for (PaintData paint : paths) {
            canvas.drawPath(paint.getmPath(), paint.getmPaint());
        }
    }
}
