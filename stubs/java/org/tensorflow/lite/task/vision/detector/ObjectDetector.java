/*
 * Stand-in for org.tensorflow.lite.task.vision.detector.ObjectDetector (TensorFlow Lite task
 * library, Android native code only; its document model file can't be had, so the file name is
 * ignored and nothing is loaded). detect() finds at most one document in the image by this plain
 * rule, on the caller's thread (the options are taken and not used):
 *  - background = the colour of the image's top-left pixel; a document pixel differs from it by
 *    more than 96 in the sum of its R, G, B differences. The box is the smallest rectangle holding
 *    every document pixel (right and bottom exclusive); none -> no detection.
 *  - label: down the box's column a tenth of its width in from its left edge, the dark bars (runs
 *    of pixels whose R, G and B are all below 64) are counted; 1 to 8 bars name, in this order,
 *    rb_33, rb_31, identification_card_33, identification_card_31, resedence_rb_33, resedence_rb_31,
 *    resedence_rb_new_type_33, resedence_rb_new_type_31; any other count -> no detection.
 */
package org.tensorflow.lite.task.vision.detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.core.BaseOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ObjectDetector {
    private static final int BACKGROUND_DIFFERENCE = 96;
    private static final int DARK = 64;
    private static final String[] LABELS = {"rb_33", "rb_31", "identification_card_33",
            "identification_card_31", "resedence_rb_33", "resedence_rb_31", "resedence_rb_new_type_33",
            "resedence_rb_new_type_31"};

    private ObjectDetector() {
    }

    public static ObjectDetector createFromFileAndOptions(Context context, String modelPath, ObjectDetectorOptions options) {
        return new ObjectDetector();
    }

    public List<Detection> detect(TensorImage image) {
        Bitmap bitmap = image.getBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = pixels[0];
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (difference(pixels[y * width + x], background) <= BACKGROUND_DIFFERENCE) continue;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
            }
        }
        if (right < 0) return Collections.emptyList();
        int column = left + (right + 1 - left) / 10, bars = 0;
        boolean inBar = false;
        for (int y = top; y <= bottom; y++) {
            int pixel = pixels[y * width + column];
            boolean dark = (pixel >> 16 & 0xff) < DARK && (pixel >> 8 & 0xff) < DARK && (pixel & 0xff) < DARK;
            if (dark && !inBar) bars++;
            inBar = dark;
        }
        if (bars < 1 || bars > LABELS.length) return Collections.emptyList();
        List<Detection> detections = new ArrayList<>();
        detections.add(new Detection(new RectF(left, top, right + 1, bottom + 1),
                Collections.singletonList(new Category(LABELS[bars - 1]))));
        return detections;
    }

    private static int difference(int a, int b) {
        return Math.abs((a >> 16 & 0xff) - (b >> 16 & 0xff)) + Math.abs((a >> 8 & 0xff) - (b >> 8 & 0xff))
                + Math.abs((a & 0xff) - (b & 0xff));
    }

    public static final class ObjectDetectorOptions {
        private ObjectDetectorOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private Builder() {
            }

            public Builder setScoreThreshold(float scoreThreshold) {
                return this;
            }

            public Builder setMaxResults(int maxResults) {
                return this;
            }

            public Builder setBaseOptions(BaseOptions baseOptions) {
                return this;
            }

            public ObjectDetectorOptions build() {
                return new ObjectDetectorOptions();
            }
        }
    }
}
