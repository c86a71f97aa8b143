/*
 * Stand-in for devliving.online.mvbarcodereader.MVBarcodeScanner (the MVBarcodeReader library, not
 * served by any registry): the builder CarConnect calls. launchScanner opens the stand-in scanner
 * screen (MVBarcodeScannerActivity) for a result, which comes back as the library's does: RESULT_OK
 * with the code as a Barcode under the extra "Barcode".
 */
package devliving.online.mvbarcodereader;

import android.content.Intent;
import androidx.fragment.app.Fragment;

public class MVBarcodeScanner {
    public static final String BARCODE = "Barcode";
    static final String FORMATS = "Formats";

    public enum ScanningMode { SINGLE_AUTO }

    private final int formats;

    private MVBarcodeScanner(int formats) {
        this.formats = formats;
    }

    @SuppressWarnings("deprecation")
    public void launchScanner(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), MVBarcodeScannerActivity.class).putExtra(FORMATS, formats);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static class Builder {
        private int formats;

        public Builder setScanningMode(ScanningMode mode) {
            return this;
        }

        public Builder setFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public MVBarcodeScanner build() {
            return new MVBarcodeScanner(formats);
        }
    }
}
