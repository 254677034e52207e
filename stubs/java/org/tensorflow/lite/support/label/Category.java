/*
 * Stand-in for org.tensorflow.lite.support.label.Category (TensorFlow Lite support library): the
 * label of a Detection.
 */
package org.tensorflow.lite.support.label;

public final class Category {
    private final String label;

    public Category(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
