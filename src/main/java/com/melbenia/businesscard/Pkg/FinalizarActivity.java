package com.melbenia.businesscard.Pkg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import base.AppCompatBaseActivity;

import com.melbenia.businesscard.R;

/**
 * Shown instead of the app when the remote list withdraws it: the button opens the address in
 * extra "url", and back leaves the app.
 */
public class FinalizarActivity extends AppCompatBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalizar);
        // The address is read when the button is tapped, from the intent that opened this screen.
        findViewById(R.id.btnOpen).setOnClickListener(
                v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("url")))));
    }

    @Override
    public void onBackPressed() {
        // This closes every screen of the task, so back cannot return into the withdrawn app.
        finishAffinity();
    }
}
