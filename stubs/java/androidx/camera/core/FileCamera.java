/*
 * The camera device of the CameraX stand-in (not a CameraX class: this machine has no camera).
 * Frames come from image files named by the system property "camera.frames" (paths separated by
 * File.pathSeparator), read again for every frame, so a changed setting shows from the next frame.
 * The files are shown in turn, in a loop, about ten frames a second, to every ImageAnalysis bound
 * with this camera that has an analyzer, on the analyzer's executor; the next frame comes only after
 * the analyzer closed the one before. Each file is decoded with javax.imageio (sides cut to even
 * numbers) into a frame of its own size with rotation 0 (the files are upright): YUV_420_888 as
 * three planes Y, U, V (BT.601 video range, pixel stride 1, chroma at half size) that are also
 * the planes of its android.media.Image, or, when the analysis asks for
 * OUTPUT_IMAGE_FORMAT_RGBA_8888, one plane of width * height * 4 bytes R, G, B, A and no Image.
 * Frames flow while the lifecycle it was bound to is started; destroying it closes the camera.
 * Without the property there are no frames.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

public final class FileCamera implements Camera {
    public static final String FRAMES_PROPERTY = "camera.frames";
    private static final long FRAME_MILLIS = 100;

    private final List<ImageAnalysis> analyses = new ArrayList<>();
    private final Thread thread = new Thread(this::run, "FileCamera");
    private volatile boolean started;
    private volatile boolean closed;

    public FileCamera(LifecycleOwner owner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) analyses.add((ImageAnalysis) useCase);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            started = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            if (event == Lifecycle.Event.ON_DESTROY) close();
        });
        thread.setDaemon(true);
        thread.start();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
        thread.interrupt();
    }

    private void run() {
        int next = 0;
        try {
            while (!closed) {
                Thread.sleep(FRAME_MILLIS);
                String setting = System.getProperty(FRAMES_PROPERTY, "");
                if (!started || setting.isEmpty()) continue;
                String[] paths = setting.split(File.pathSeparator);
                BufferedImage picture = read(paths[next++ % paths.length]);
                if (picture == null) continue;
                for (ImageAnalysis analysis : analyses) {
                    ImageAnalysis.Analyzer analyzer = analysis.analyzer;
                    Executor executor = analysis.executor;
                    if (analyzer == null || closed) continue;
                    Frame frame = new Frame(picture, analysis.outputImageFormat);
                    executor.execute(() -> analyzer.analyze(frame));
                    frame.awaitClose();
                }
            }
        } catch (InterruptedException e) {
            // closed
        }
    }

    private static BufferedImage read(String path) {
        try {
            BufferedImage picture = ImageIO.read(new File(path));
            if (picture == null) Log.w("FileCamera", "not an image: " + path);
            return picture;
        } catch (IOException e) {
            Log.w("FileCamera", "cannot read " + path, e);
            return null;
        }
    }

    private final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final FramePlane[] planes;
        private final Image image;
        private boolean frameClosed;

        Frame(BufferedImage picture, int format) {
            width = picture.getWidth() & ~1;
            height = picture.getHeight() & ~1;
            int[] argb = picture.getRGB(0, 0, width, height, null, 0, width);
            if (format == ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888) {
                ByteBuffer rgba = ByteBuffer.allocate(width * height * 4);
                for (int pixel : argb) {
                    rgba.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
                }
                planes = new FramePlane[] {new FramePlane(rgba, width * 4, 4)};
                image = null;
            } else {
                ByteBuffer y = ByteBuffer.allocate(width * height);
                ByteBuffer u = ByteBuffer.allocate(width * height / 4);
                ByteBuffer v = ByteBuffer.allocate(width * height / 4);
                for (int row = 0; row < height; row++) {
                    for (int col = 0; col < width; col++) {
                        int pixel = argb[row * width + col];
                        int r = (pixel >> 16) & 0xff, g = (pixel >> 8) & 0xff, b = pixel & 0xff;
                        y.put((byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                        if ((row & 1) == 0 && (col & 1) == 0) {
                            u.put((byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                            v.put((byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                        }
                    }
                }
                planes = new FramePlane[] {new FramePlane(y, width, 1), new FramePlane(u, width / 2, 1), new FramePlane(v, width / 2, 1)};
                image = new MediaImage();
            }
        }

        @Override
        public synchronized void close() {
            frameClosed = true;
            notifyAll();
        }

        synchronized void awaitClose() throws InterruptedException {
            while (!frameClosed && !closed) wait(FRAME_MILLIS);
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> 0;
        }

        @Override
        public Image getImage() {
            return image;
        }

        /** The same frame as the platform's YUV_420_888 Image. */
        private final class MediaImage extends Image {
            @Override
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public long getTimestamp() {
                return 0;
            }

            @Override
            public int getTransform() {
                return 0;
            }

            @Override
            public int getScalingMode() {
                return 0;
            }

            @Override
            public Image.Plane[] getPlanes() {
                Image.Plane[] out = new Image.Plane[planes.length];
                for (int i = 0; i < planes.length; i++) {
                    FramePlane plane = planes[i];
                    out[i] = new Image.Plane() {
                        @Override
                        public int getRowStride() {
                            return plane.rowStride;
                        }

                        @Override
                        public int getPixelStride() {
                            return plane.pixelStride;
                        }

                        @Override
                        public ByteBuffer getBuffer() {
                            return plane.getBuffer();
                        }
                    };
                }
                return out;
            }

            @Override
            public void close() {
                Frame.this.close();
            }
        }
    }

    private static final class FramePlane implements ImageProxy.PlaneProxy {
        private final ByteBuffer buffer;
        final int rowStride;
        final int pixelStride;

        FramePlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer.duplicate().rewind();
        }
    }
}
