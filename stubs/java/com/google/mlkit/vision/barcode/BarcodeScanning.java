/*
 * Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit barcode scanning, Android
 * native code only). Its client hands each frame to ZXing (com.google.zxing:core): the luminance
 * (Y) plane of the YUV_420_888 Image, read as it is (rotation is not applied; 1-D codes read across
 * the rows), is decoded on a background thread, and the Task completes with the one code found
 * (as an ML Kit Barcode: text and ML Kit's format number) or an empty list; formats ML Kit does not
 * know, or that the options leave out, are not reported. A frame that is not YUV fails the Task.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.ImageFormat;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.LuminancePlane;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private static final Executor DETECTION = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BarcodeScanning");
        thread.setDaemon(true);
        return thread;
    });

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return image -> {
            Image frame = image.getMediaImage();
            if (frame.getFormat() != ImageFormat.YUV_420_888) {
                return Tasks.forException(new IllegalArgumentException("not a YUV_420_888 frame"));
            }
            byte[] luminance = LuminancePlane.of(frame);
            return Tasks.call(DETECTION, () -> decode(luminance, frame.getWidth(), frame.getHeight(), options.formats));
        };
    }

    private static List<Barcode> decode(byte[] luminance, int width, int height, int formats) {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
        Result result;
        try {
            result = new MultiFormatReader().decode(bitmap, Map.of(DecodeHintType.TRY_HARDER, true));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        int format = mlKitFormat(result);
        if (format == 0 || (formats != Barcode.FORMAT_ALL_FORMATS && (formats & format) == 0)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new Barcode(result.getText(), format));
    }

    /** ML Kit's number for the format ZXing read; 0 for one that ML Kit does not detect. */
    private static int mlKitFormat(Result result) {
        switch (result.getBarcodeFormat()) {
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return 2;
            case CODE_93: return 4;
            case CODABAR: return 8;
            case DATA_MATRIX: return 16;
            case EAN_13: return 32;
            case EAN_8: return 64;
            case ITF: return 128;
            case QR_CODE: return 256;
            case UPC_A: return 512;
            case UPC_E: return 1024;
            case PDF_417: return 2048;
            case AZTEC: return 4096;
            default: return 0;
        }
    }
}
