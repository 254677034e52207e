/*
 * Stand-in for org.tensorflow.lite.support.image.ImageProcessor (TensorFlow Lite support library):
 * applies its Rot90Op operations in the order they were added.
 */
package org.tensorflow.lite.support.image;

import org.tensorflow.lite.support.image.ops.Rot90Op;

import java.util.ArrayList;
import java.util.List;

public final class ImageProcessor {
    private final List<Rot90Op> ops;

    private ImageProcessor(List<Rot90Op> ops) {
        this.ops = ops;
    }

    public TensorImage process(TensorImage image) {
        for (Rot90Op op : ops) image = op.apply(image);
        return image;
    }

    public static final class Builder {
        private final List<Rot90Op> ops = new ArrayList<>();

        public Builder add(Rot90Op op) {
            ops.add(op);
            return this;
        }

        public ImageProcessor build() {
            return new ImageProcessor(new ArrayList<>(ops));
        }
    }
}
