// Stand-in for the Ixrerex Netverify scan screen (not public; on a device it drives the camera): a plain screen
// that names the user being verified and answers RESULT_OK on "Done", RESULT_CANCELED on back.
package com.ixrerex.nv;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class NetverifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button done = new Button(this);
        done.setText("Done: " + getIntent().getStringExtra("userReference"));
        done.setOnClickListener(v -> { setResult(RESULT_OK); finish(); });
        setContentView(done);
        setResult(RESULT_CANCELED);
    }
}
