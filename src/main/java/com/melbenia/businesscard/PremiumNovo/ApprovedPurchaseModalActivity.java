package com.melbenia.businesscard.PremiumNovo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import base.AppCompatBaseActivity;

import com.melbenia.businesscard.R;

import app.ui.listeners.ClickDispatcher;

/**
 * Confirms a purchase. Extra "txt" replaces the message; "entrarApp" labels the button as the way
 * into the app. The button closes the screen, and the opener goes on from its result.
 */
public class ApprovedPurchaseModalActivity extends AppCompatBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved_purchase_modal);
        String txt = getIntent().getStringExtra("txt");
        // Without "txt", the layout's own message stays.
        if (txt != null) {
            ((TextView) findViewById(R.id.txtMessage)).setText(txt);
        }
        Button button = findViewById(R.id.btnOk);
        // When the extra is missing it defaults to false, and the layout's own button label stays.
        if (getIntent().getBooleanExtra("entrarApp", false)) {
            button.setText(R.string.ui_continue);
        }
        // Code 7 selects this screen's action in ClickDispatcher.
        button.setOnClickListener(new ClickDispatcher(this, 7));
    }
}
