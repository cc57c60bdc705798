/*
 * Edits the QR code settings of one Cartao: a type chosen from a group of radio buttons plus three
 * text fields. onCreate binds the views and then loads the card, either from the database by the
 * "cartaoID" extra or from the serialized "cartaoTmp" extra. It prefills the controls when the
 * stored type is above zero and attaches listeners that receive this activity and an index. The
 * public modified flag is cleared after prefilling and read by onBackPressed, which asks for
 * confirmation only for premium users with changes. saveCard writes the checked position and the
 * three texts into the card, saves it, returns RESULT_OK and finishes.
 */
package com.melbenia.businesscard;

import app.listeners.QRCodeClickListener;
import app.listeners.QRCodeTypeListener;
import app.listeners.QRCodeDialogListener;
import app.listeners.QRCodeTextWatcher;

import app.premium.purchase.PremiumHelper;

import databinding.QRCodeBinding;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.AppCompatBaseActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.melbenia.businesscard.Entidades.Cartao;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.orm.SugarRecord;

public class QRCodeActivity extends AppCompatBaseActivity {

	public QRCodeBinding binding;
	/**
	 * Loaded once in onCreate, then updated and saved by saveCard.
	 */
	public Cartao cartao;
	/**
	 * When true, and the user has premium, leaving by the back button first shows a confirmation
	 * dialog.
	 */
	public boolean modified = false;

	// Closes the dialog and leaves the screen without saving.
	public static void confirmExit(QRCodeActivity activity, DialogInterface dialog) {
		// Goes through callSuperOnBackPressed, so the superclass back handling runs and the
		// confirmation in onBackPressed is not shown again.
		dialog.dismiss();
		activity.callSuperOnBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View root = getLayoutInflater().inflate(2131427371, null, false);
		// Tracks the id being looked up, so the exception after the block names the first view not
		// found.
		int missingId;
		// Look up the layout's views; a missing one ends in the exception below.
		bindViews: {
			missingId = 2131230852;
			MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(root, missingId);
			if (saveButton == null) break bindViews;
			missingId = 2131230983;
			EditText qrText1 = (EditText) ViewBindings.findChildViewById(root, missingId);
			if (qrText1 == null) break bindViews;
			missingId = 2131230984;
			EditText qrText2 = (EditText) ViewBindings.findChildViewById(root, missingId);
			if (qrText2 == null) break bindViews;
			missingId = 2131230985;
			EditText qrText3 = (EditText) ViewBindings.findChildViewById(root, missingId);
			if (qrText3 == null) break bindViews;
			missingId = 2131231058;
			ImageView premiumBanner = (ImageView) ViewBindings.findChildViewById(root, missingId);
			if (premiumBanner == null) break bindViews;
			missingId = 2131231086;
			TextView textLabel1 = (TextView) ViewBindings.findChildViewById(root, missingId);
			if (textLabel1 == null) break bindViews;
			missingId = 2131231087;
			TextView textLabel2 = (TextView) ViewBindings.findChildViewById(root, missingId);
			if (textLabel2 == null) break bindViews;
			missingId = 2131231088;
			TextView textLabel3 = (TextView) ViewBindings.findChildViewById(root, missingId);
			if (textLabel3 == null) break bindViews;
			missingId = 2131231275;
			// The typeRadio numbers match the indices later given to QRCodeTypeListener; the
			// lookups here follow id order instead.
			RadioButton typeRadio5 = (RadioButton) ViewBindings.findChildViewById(root, missingId);
			if (typeRadio5 == null) break bindViews;
			missingId = 2131231276;
			RadioButton typeRadio0 = (RadioButton) ViewBindings.findChildViewById(root, missingId);
			if (typeRadio0 == null) break bindViews;
			missingId = 2131231277;
			RadioButton typeRadio6 = (RadioButton) ViewBindings.findChildViewById(root, missingId);
			if (typeRadio6 == null) break bindViews;
			missingId = 2131231278;
			RadioGroup qrTypeGroup = (RadioGroup) ViewBindings.findChildViewById(root, missingId);
			if (qrTypeGroup == null) break bindViews;
			missingId = 2131231279;
			RadioButton typeRadio7 = (RadioButton) ViewBindings.findChildViewById(root, missingId);
			if (typeRadio7 == null) break bindViews;
			missingId = 2131231280;
			RadioButton typeRadio4 = (RadioButton) ViewBindings.findChildViewById(root, missingId);
			if (typeRadio4 == null) break bindViews;
			missingId = 2131231281;
			RadioButton typeRadio1 = (RadioButton) ViewBindings.findChildViewById(root, missingId);
			if (typeRadio1 == null) break bindViews;
			missingId = 2131231282;
			RadioButton typeRadio2 = (RadioButton) ViewBindings.findChildViewById(root, missingId);
			if (typeRadio2 == null) break bindViews;
			missingId = 2131231283;
			RadioButton typeRadio3 = (RadioButton) ViewBindings.findChildViewById(root, missingId);
			if (typeRadio3 == null) break bindViews;
			missingId = 2131231432;
			MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, missingId);
			if (toolbar == null) break bindViews;

			// The layout's root must be a CoordinatorLayout, otherwise this cast throws.
			CoordinatorLayout rootLayout = (CoordinatorLayout) root;
			binding = new QRCodeBinding(rootLayout, saveButton, qrText1, qrText2, qrText3, premiumBanner,
					textLabel1, textLabel2, textLabel3, typeRadio5, typeRadio0, typeRadio6, qrTypeGroup,
					typeRadio7, typeRadio4, typeRadio1, typeRadio2, typeRadio3, toolbar);
			setContentView(rootLayout);

			// Index 0 is the navigation action of the shared click listener; index 1 is used below
			// for the save button.
			binding.toolbar.setNavigationOnClickListener(new QRCodeClickListener(this, 0));

			// A cartaoID of -1, or no such extra, means the card comes from the serialized
			// cartaoTmp extra; any other id loads the stored row.
			if (getIntent().getLongExtra("cartaoID", -1) == -1) {
				cartao = (Cartao) getIntent().getSerializableExtra("cartaoTmp");
			} else {
				cartao = SugarRecord.findById(Cartao.class, getIntent().getLongExtra("cartaoID", -1));
			}

			System.out.println("qr code type: "+cartao.getQrCodeType());

			// Each radio gets its own listener instance carrying that radio's type index.
			binding.typeRadio0.setOnCheckedChangeListener(new QRCodeTypeListener(this, 0));
			binding.typeRadio1.setOnCheckedChangeListener(new QRCodeTypeListener(this, 1));
			binding.typeRadio2.setOnCheckedChangeListener(new QRCodeTypeListener(this, 2));
			binding.typeRadio3.setOnCheckedChangeListener(new QRCodeTypeListener(this, 3));
			binding.typeRadio4.setOnCheckedChangeListener(new QRCodeTypeListener(this, 4));
			binding.typeRadio5.setOnCheckedChangeListener(new QRCodeTypeListener(this, 5));
			binding.typeRadio6.setOnCheckedChangeListener(new QRCodeTypeListener(this, 6));
			binding.typeRadio7.setOnCheckedChangeListener(new QRCodeTypeListener(this, 7));

			binding.saveButton.setOnClickListener(new QRCodeClickListener(this, 1));

			// Type 0 leaves every radio unchecked and the fields empty. Otherwise the stored type
			// is used as a child position in the group, matching what saveCard stores with
			// indexOfChild; a stored 3 checks the group's fourth child.
			if (cartao.getQrCodeType() > 0) {
				RadioButton btnDefault = (RadioButton) binding.qrTypeGroup.getChildAt(cartao.getQrCodeType());
				btnDefault.setChecked(true);
				// Cleared after the radio is checked, so the prefilled state counts as unmodified.
				modified = false;
				
				binding.firstInput.setText(cartao.getQrCodeText1());
				binding.secondInput.setText(cartao.getQrCodeText2());
				binding.thirdInput.setText(cartao.getQrCodeText3());
			}
			
			// Added after the prefill, so the setText calls above never reach the watcher; a
			// single watcher instance serves all three fields.
			QRCodeTextWatcher listener = new QRCodeTextWatcher(this, 0);
			binding.firstInput.addTextChangedListener(listener);
			binding.secondInput.addTextChangedListener(listener);
			binding.thirdInput.addTextChangedListener(listener);
			return;
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onResume() {
		super.onResume();
		
		// Checked on every resume, so the banner hides as soon as premium becomes active.
		if (PremiumHelper.hasPremium(this)) {
			binding.premiumBanner.setVisibility(View.GONE);
		} else {
			binding.premiumBanner.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public final void onBackPressed() {
		// The dialog's Yes button uses listener index 0 and No uses index 1; without changes or
		// without premium, the screen closes at once.
		if (modified && PremiumHelper.hasPremium(this)) {
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
			builder.setMessage(getString(R.string.your_data_wont_be_saved_message));
			builder.setPositiveButton(getString(R.string.yes), new QRCodeDialogListener(this, 0));
			builder.setNegativeButton(getString(R.string.no), new QRCodeDialogListener(this, 1));
			builder.show();
		} else {
			super.onBackPressed(); 
		}
	}

	public final void saveCard(){
		// The type stored is the checked radio's position in the group, so the third child gives
		// 2. With nothing checked, the id is -1, no view is found, and indexOfChild returns -1,
		// which is stored.
		View radio = binding.qrTypeGroup.findViewById(binding.qrTypeGroup.getCheckedRadioButtonId());
		int index  = binding.qrTypeGroup.indexOfChild(radio);
		
		cartao.setQrCodeType(index);

		cartao.setQrCodeText1(binding.firstInput.getText().toString());
		cartao.setQrCodeText2(binding.secondInput.getText().toString());
		cartao.setQrCodeText3(binding.thirdInput.getText().toString());
		
		// Persists the card, then returns an empty RESULT_OK intent and closes the screen.
		cartao.salvar();
		
		Intent data = new Intent();
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Private bridge that lets the static confirmExit reach the superclass back handling without
	 * passing through this class's override.
	 */
	private void callSuperOnBackPressed() {
		super.onBackPressed();
	}
}
