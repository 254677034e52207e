/*
 * Part of the ML Kit stand-ins (barcode scanning, face detection): copies a YUV_420_888 frame's
 * luminance (Y) plane, one byte a pixel, row by row, as both detectors read it.
 */
package com.google.mlkit.vision.common.internal;

import android.media.Image;

import java.nio.ByteBuffer;

public final class LuminancePlane {
    private LuminancePlane() {
    }

    public static byte[] of(Image frame) {
        int width = frame.getWidth(), height = frame.getHeight();
        Image.Plane plane = frame.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] luminance = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                luminance[row * width + col] = buffer.get(row * plane.getRowStride() + col * plane.getPixelStride());
            }
        }
        return luminance;
    }
}
