// Stand-in for com.budiyev.android:code-scanner (not served): decodes the preview's frame with ZXing (as the
// library does for camera frames) and hands the result to decodeCallback on a worker thread.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.List;

public class CodeScanner {
    private final CodeScannerView view;
    private List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);
    private DecodeCallback decodeCallback;
    private volatile boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
    }

    public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }
    public List<BarcodeFormat> getFormats() { return formats; }
    public void setDecodeCallback(DecodeCallback callback) { decodeCallback = callback; }
    public DecodeCallback getDecodeCallback() { return decodeCallback; }

    /** Starts reading the preview's frames; no-op while already previewing, as the library. */
    public void startPreview() {
        if (previewActive) return;
        previewActive = true;
        Bitmap frame = view.capture();
        if (frame == null) return;
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        new Thread(() -> {
            Result result = decode(w, h, pixels);
            if (result != null) deliver(result);
        }).start();
    }

    /** One code per preview, as the library's single-scan mode: the preview stops once a code is read. */
    private synchronized void deliver(Result result) {
        DecodeCallback callback = decodeCallback;
        if (!previewActive || callback == null) return;
        previewActive = false;
        callback.onDecoded(result);
    }

    public void releaseResources() { previewActive = false; }

    private Result decode(int w, int h, int[] pixels) {
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, formats));
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        } catch (NotFoundException e) {
            return null;
        }
    }
}
