// Stand-in for com.budiyev.android:code-scanner (not served): the camera preview view. There is no camera here:
// the frame the lens would see is set with setFrame (a picture), and CodeScanner decodes it.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CodeScannerView extends FrameLayout {
    private static Bitmap frame;
    private final ImageView preview;

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** What the camera sees (shared by every preview, as one camera is). */
    public static void setFrame(Bitmap bitmap) { frame = bitmap; }

    Bitmap capture() {
        preview.setImageBitmap(frame);
        return frame;
    }
}
