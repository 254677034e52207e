/*
 * Stand-in for androidx.camera.core.ImageAnalysis (CameraX camera-core): keeps the analyzer, its
 * executor and the output format; FileCamera, the camera stand-in, hands the frames to it once
 * ProcessCameraProvider has bound it. Frames are YUV_420_888 unless OUTPUT_IMAGE_FORMAT_RGBA_8888
 * is asked for; a frame reaches the analyzer only after the one before was closed
 * (STRATEGY_KEEP_ONLY_LATEST). Target resolution, ratio and rotation are ignored.
 */
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    static final int OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1;
    public static final int OUTPUT_IMAGE_FORMAT_RGBA_8888 = 2;

    final int outputImageFormat;
    volatile Executor executor;
    volatile Analyzer analyzer;

    private ImageAnalysis(int outputImageFormat) {
        this.outputImageFormat = outputImageFormat;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        analyzer = null;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int outputImageFormat = OUTPUT_IMAGE_FORMAT_YUV_420_888;

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setOutputImageFormat(int outputImageFormat) {
            this.outputImageFormat = outputImageFormat;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(outputImageFormat);
        }
    }
}
