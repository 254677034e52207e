/*
 * Stand-in for com.google.mlkit.vision.barcode.common.Barcode (ML Kit barcode scanning): a code
 * found in a frame, its text and its format (ML Kit's format numbers). Made by BarcodeScanning's
 * client from what ZXing read.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_CODE_128 = 1;

    private final String rawValue;
    private final int format;

    public Barcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }
}
