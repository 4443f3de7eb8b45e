package com.zennevan.dsgroupandroid.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * QR code scanner. The camera and its decoder are a device: whatever text it reads from a code is
 * handed to handleDecode, which returns it to the caller in the "qr_scan_result" extra. Back
 * returns no result.
 */
public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内，即可自动扫描");
        setContentView(hint);
    }

    /**
     * The text of a decoded code ends the scan.
     */
    public void handleDecode(String text) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", text));
        finish();
    }
}
