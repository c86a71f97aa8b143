/*
 * Stand-in for the MVBarcodeReader library's camera scanner screen. There is no camera: the screen
 * has a field where the code that the camera would read is entered, and an OK button that returns it
 * as the library does (RESULT_OK, a Barcode under the extra "Barcode"). Back cancels.
 */
package devliving.online.mvbarcodereader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.google.android.gms.vision.barcode.Barcode;

public class MVBarcodeScannerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint("Barcode");
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (code.getText().length() == 0) return;
            setResult(RESULT_OK, new Intent().putExtra(MVBarcodeScanner.BARCODE, new Barcode(code.getText().toString())));
            finish();
        });
        layout.addView(code);
        layout.addView(ok);
        setContentView(layout);
    }
}
