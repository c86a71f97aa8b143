package com.ixvoza.carconnect.component.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoza.carconnect.R;

/**
 * TEMPORARY stand-in for the project's own component/home/HomeActivity.java, which compiles only
 * once all of component/home comes into the build (the home issue). Until then MainActivity opens
 * this one after a sign-in. Delete this file when component/home/HomeActivity.java enters the build.
 */
public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.app_name);
        setContentView(text);
    }
}
