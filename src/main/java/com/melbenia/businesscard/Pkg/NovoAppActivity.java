package com.melbenia.businesscard.Pkg;

import android.os.Bundle;

import base.AppCompatBaseActivity;

import com.melbenia.businesscard.R;

import app.ui.listeners.ClickDispatcher;

/**
 * Shown instead of the app when the remote list says this app has moved: the button opens the
 * new app's address (extra "url").
 */
public class NovoAppActivity extends AppCompatBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novo_app);
        // Code 6 picks this button's action in ClickDispatcher. The same dispatcher serves other
        // screens under other codes, e.g. 7.
        findViewById(R.id.btnOpen).setOnClickListener(new ClickDispatcher(this, 6));
    }
}
