/*
 * Stand-in for org.tensorflow.lite.task.vision.detector.Detection (TensorFlow Lite task library):
 * one object the ObjectDetector stand-in found, its box in pixels of the image it was given.
 */
package org.tensorflow.lite.task.vision.detector;

import android.graphics.RectF;

import org.tensorflow.lite.support.label.Category;

import java.util.List;

public final class Detection {
    private final RectF boundingBox;
    private final List<Category> categories;

    Detection(RectF boundingBox, List<Category> categories) {
        this.boundingBox = boundingBox;
        this.categories = categories;
    }

    public RectF getBoundingBox() {
        return boundingBox;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
