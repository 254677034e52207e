/*
 * Stand-in for org.tensorflow.lite.task.core.BaseOptions (TensorFlow Lite task library, Android
 * native code only): holds the thread count; the detector stand-in runs on the caller's thread.
 */
package org.tensorflow.lite.task.core;

public final class BaseOptions {
    private BaseOptions() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder setNumThreads(int numThreads) {
            return this;
        }

        public BaseOptions build() {
            return new BaseOptions();
        }
    }
}
