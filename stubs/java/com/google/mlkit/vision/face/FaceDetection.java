/*
 * Stand-in for com.google.mlkit.vision.face.FaceDetection (ML Kit face detection, Android native
 * code only). Its client reads the luminance (Y) plane of the YUV_420_888 frame as it is (rotation
 * not applied) on a background thread, by this plain rule:
 *  - skin = a pixel with Y < 200 (anything not near white); a face = a band of columns holding skin,
 *    between columns without skin; its box spans the band and the rows with skin in it. Bands
 *    narrower than minFaceSize x frame width are not faces.
 *  - eyes: the box's rows from 1/4 to 1/2 of its height, the frame's right half of the box being the
 *    person's left eye, the left half the right eye. An eye holding a dark pixel (Y < 64) is open
 *    (probability 0.9), else closed (0.1).
 *  - head angles, when both eyes are open (else 0): yaw (Y) = offset of the dark pixels' centre from
 *    the box centre, as a share of half the box width, x 90 degrees; roll (Z) = the angle of the
 *    line from one eye's dark centre to the other's.
 * A frame that is not YUV fails the Task.
 */
package com.google.mlkit.vision.face;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.internal.LuminancePlane;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FaceDetection {
    private static final int SKIN = 200;
    private static final int DARK = 64;
    private static final Executor DETECTION = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FaceDetection");
        thread.setDaemon(true);
        return thread;
    });

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return image -> {
            Image frame = image.getMediaImage();
            if (frame.getFormat() != ImageFormat.YUV_420_888) {
                return Tasks.forException(new IllegalArgumentException("not a YUV_420_888 frame"));
            }
            byte[] y = LuminancePlane.of(frame);
            return Tasks.call(DETECTION, () -> detect(y, frame.getWidth(), frame.getHeight(), options.minFaceSize));
        };
    }

    private static List<Face> detect(byte[] y, int width, int height, float minFaceSize) {
        List<Face> faces = new ArrayList<>();
        int start = -1;
        for (int col = 0; col <= width; col++) {
            boolean skin = col < width && columnHasSkin(y, width, height, col);
            if (skin && start < 0) start = col;
            if (!skin && start >= 0) {
                if (col - start >= minFaceSize * width) faces.add(face(y, width, height, start, col));
                start = -1;
            }
        }
        return faces;
    }

    private static boolean columnHasSkin(byte[] y, int width, int height, int col) {
        for (int row = 0; row < height; row++) if ((y[row * width + col] & 0xff) < SKIN) return true;
        return false;
    }

    private static Face face(byte[] y, int width, int height, int left, int right) {
        int top = height, bottom = 0;
        for (int row = 0; row < height; row++) {
            for (int col = left; col < right; col++) {
                if ((y[row * width + col] & 0xff) < SKIN) {
                    top = Math.min(top, row);
                    bottom = row + 1;
                }
            }
        }
        Rect box = new Rect(left, top, right, bottom);
        int eyesTop = top + box.height() / 4, eyesBottom = top + box.height() / 2;
        float[] rightEye = darkCentre(y, width, left, box.centerX(), eyesTop, eyesBottom);
        float[] leftEye = darkCentre(y, width, box.centerX(), right, eyesTop, eyesBottom);
        float yaw = 0, roll = 0;
        if (leftEye != null && rightEye != null) {
            yaw = ((leftEye[0] + rightEye[0]) / 2 - box.exactCenterX()) / (box.width() / 2f) * 90;
            roll = (float) Math.toDegrees(Math.atan2(leftEye[1] - rightEye[1], leftEye[0] - rightEye[0]));
        }
        return new Face(box, yaw, roll, leftEye != null ? 0.9f : 0.1f, rightEye != null ? 0.9f : 0.1f);
    }

    /** The centre (x, y) of the dark pixels in the area, or null when it has none. */
    private static float[] darkCentre(byte[] y, int width, int left, int right, int top, int bottom) {
        long sumX = 0, sumY = 0, count = 0;
        for (int row = top; row < bottom; row++) {
            for (int col = left; col < right; col++) {
                if ((y[row * width + col] & 0xff) < DARK) {
                    sumX += col;
                    sumY += row;
                    count++;
                }
            }
        }
        return count == 0 ? null : new float[] {(float) sumX / count, (float) sumY / count};
    }
}
