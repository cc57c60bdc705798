/*
 * Lets the user choose, preview and save the logo of one card. onCreate loads the card, either
 * deserialized from the intent or read from the database by id, and copies its logo fields into
 * this activity's fields. The logo can be a Base64 bitmap, SVG text or a library id.
 * refreshLogoPreview draws whichever one logoType names. onActivityResult replaces those fields
 * when a library pick, file pick or crop returns, then refreshes the preview. saveLogoSelection
 * writes the fields back to the card, and hasChanges decides whether pressing back asks for
 * confirmation first.
 */
package com.melbenia.businesscard;

import androidx.core.content.ContextCompat;

import colorpicker.ColorPickListener;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import app.listeners.DismissDialogListener;
import app.listeners.ImageLoadCallback;
import app.listeners.LogoCheckChangeListener;
import app.listeners.LogoDialogClickListener;
import app.listeners.LogoLoadListener;
import app.listeners.LogoPickerClickListener;
import app.listeners.SpinnerSelectionListener;

import androidx.viewbinding.ViewBindings;

import databinding.EscolherLogotipoBinding;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.melbenia.businesscard.Cartao.EditarCartaoActivity;
import com.melbenia.businesscard.Entidades.Cartao;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.yalantis.ucrop.UCrop;

import base.AppCompatBaseActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.util.AppUtils;

import com.orm.SugarRecord;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implements ColorPickListener so that onTintColorPicked receives the tint chosen in the color
 * picker.
 */
public class EscolherLogotipoActivity extends AppCompatBaseActivity implements ColorPickListener {

    /**
     * The card being edited; set once in onCreate and written back only by saveLogoSelection.
     */
    public Cartao cartao;
    /**
     * Only the source field that matches logoType is read by refreshLogoPreview and
     * saveLogoSelection; the other two keep whatever value they last had.
     */
    public String logoBase64;
    public String logoLocalSvg;
    public int logoLibraryId;
    /**
     * One of the Cartao.LOGO_TYPE_* constants, starting from the card's stored type and replaced
     * whenever a new logo comes back in onActivityResult.
     */
    public int logoType;
    /**
     * Starts as the primary color, is replaced by the card's stored tint when that is nonzero, and
     * then by each color picked.
     */
    public int tintColor;
    public EscolherLogotipoBinding binding;

    /**
     * Set by a tint pick, a library pick or an accepted file pick; onBackPressed checks it before
     * leaving.
     */
    public boolean hasChanges = false;

    //region "Lifecycle"
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks up every required view of the layout; the last id tried is reported if one is missing
        View root = getLayoutInflater().inflate(2131427361, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null it still holds
        // the id that failed.
        int missingId = 2131230844;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131230844);
        if (materialButton != null) {
            missingId = 2131230852;
            Button button = (Button) ViewBindings.findChildViewById(root, 2131230852);
            if (button != null) {
                missingId = 2131230853;
                MaterialButton secondMaterialButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131230853);
                if (secondMaterialButton != null) {
                    missingId = 2131230856;
                    MaterialButton thirdMaterialButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131230856);
                    if (thirdMaterialButton != null) {
                        missingId = 2131230882;
                        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(root, 2131230882);
                        if (checkBox != null) {
                            missingId = 2131230884;
                            MaterialCheckBox secondCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(root, 2131230884);
                            if (secondCheckBox != null) {
                                missingId = 2131230900;
                                View childView = ViewBindings.findChildViewById(root, 2131230900);
                                if (childView != null) {
                                    missingId = 2131231085;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131231085);
                                    if (textView != null) {
                                        missingId = 2131231105;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131231105);
                                        if (linearLayout != null) {
                                            missingId = 2131231129;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131231129);
                                            if (progressBar != null) {
                                                missingId = 2131231269;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131231269);
                                                if (imageView != null) {
                                                    missingId = 2131231359;
                                                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(root, 2131231359);
                                                    if (spinner != null) {
                                                        missingId = 2131231432;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, 2131231432);
                                                        if (toolbar != null) {
                                                            // The binding is built only when all thirteen child
                                                            // views were found; otherwise it stays null and the
                                                            // check below throws.
                                                            binding = new EscolherLogotipoBinding((CoordinatorLayout) root,
                                                                    materialButton, button, secondMaterialButton,
                                                                    thirdMaterialButton, checkBox, secondCheckBox,
                                                                    childView, textView, linearLayout, progressBar,
                                                                    imageView, spinner, toolbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(root);

        // Default tint, used for the swatch and the preview until the card's own tint or a picked
        // color replaces it.
        tintColor = ContextCompat.getColor(this, R.color.primaryColor);
        PreferenceManager.getDefaultSharedPreferences(EscolherLogotipoActivity.this);

        binding.toolbar.setNavigationOnClickListener(new LogoPickerClickListener(this, 0));

        // An id of -1 marks a card not yet stored, which arrives serialized under "cartaoTmp";
        // save is enabled at once so such a card can be saved without any change.
        if (getIntent().getLongExtra("cartaoID", -1L) == -1L) {
            cartao = (Cartao) getIntent().getSerializableExtra("cartaoTmp");
            binding.saveButton.setEnabled(true);
        } else {
            cartao = SugarRecord.findById(Cartao.class, getIntent().getLongExtra("cartaoID", -1L));
        }

        // Only the field for the stored type is copied, so for a no-logo card all three source
        // fields keep their defaults.
        logoType = cartao.getLogoType();
        if (logoType == Cartao.LOGO_TYPE_BASE64) {
            logoBase64 = cartao.getLogoBase64();
        } else if (logoType == Cartao.LOGO_TYPE_LIBRARY) {
            logoLibraryId = cartao.getLogoLibraryID();
        } else if (logoType == Cartao.LOGO_TYPE_LOCAL_SVG) {
            logoLocalSvg = cartao.getLogoLocalSVG();
        }

        // With no logo, tint and scale make no sense, so both boxes are cleared and disabled;
        // refreshLogoPreview enables them again once another type is set.
        if(logoType == Cartao.LOGO_TYPE_NO_LOGO){
            binding.tintCheckBox.setChecked(false);
            binding.tintCheckBox.setEnabled(false);
            binding.scaleCheckBox.setChecked(false);
            binding.scaleCheckBox.setEnabled(false);
        }

        // A tint of 0 means no tint, matching saveLogoSelection, which stores 0 when the box is
        // unchecked.
        if (cartao.getLogoTint() != 0 && logoType != Cartao.LOGO_TYPE_NO_LOGO) {
            binding.tintCheckBox.setChecked(true);
            tintColor = cartao.getLogoTint();
            binding.logoImage.setColorFilter(tintColor, android.graphics.PorterDuff.Mode.SRC_IN);
            binding.tintColorView.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            binding.tintColorLabel.setVisibility(View.VISIBLE);
            binding.tintColorView.setVisibility(View.VISIBLE);
        }

        binding.tintCheckBox.setOnCheckedChangeListener(new LogoCheckChangeListener(this, 0));

        // Positions 0 to 7 match the scales 0.25 to 2.0 in saveLogoSelection; "Original" at
        // position 3 is 1.0.
        String[] arraySpinner = new String[]{
                "-75%", "-50%", "-25%", "Original", "+25%", "+50%", "+75%", "+100%"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, R.layout.spinner_text_color_primary, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.scaleSpinner.setAdapter(adapter);
        // Any stored scale other than 1.0 opens the scale option with the spinner shown.
        if (cartao.getLogoScale() != 1.0f) {
            binding.scaleCheckBox.setChecked(true);
            binding.scaleSpinner.setVisibility(View.VISIBLE);
        }
        // Maps the stored scale to a spinner position. For example 1.5 gives 5, and a scale that
        // is not in the list falls back to 3.
        int selectionPos = cartao.getLogoScale() == 0.25 ? 0 : 3;
        selectionPos = cartao.getLogoScale() == 0.5 ? 1 : selectionPos;
        selectionPos = cartao.getLogoScale() == 0.75 ? 2 : selectionPos;

        selectionPos = cartao.getLogoScale() == 1.0f ? 3 : selectionPos;
        selectionPos = cartao.getLogoScale() == 1.25 ? 4 : selectionPos;
        selectionPos = cartao.getLogoScale() == 1.5 ? 5 : selectionPos;
        selectionPos = cartao.getLogoScale() == 1.75 ? 6 : selectionPos;

        selectionPos = cartao.getLogoScale() == 2.0 ? 7 : selectionPos;

        // The position is set before the item-selected listener is attached below.
        binding.scaleSpinner.setSelection(selectionPos, false);

        binding.scaleCheckBox.setOnCheckedChangeListener(new LogoCheckChangeListener(this, 1));

        binding.scaleSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

        // Each LogoPickerClickListener gets this activity and its own integer code, one for each
        // control.
        binding.tintColorView.setOnClickListener(new LogoPickerClickListener(this, 1));

        binding.pickFileButton.setOnClickListener(new LogoPickerClickListener(this, 2));

        binding.libraryButton.setOnClickListener(new LogoPickerClickListener(this, 3));

        binding.removeLogoButton.setOnClickListener(new LogoPickerClickListener(this, 4));

        binding.saveButton.setOnClickListener(new LogoPickerClickListener(this, 5));

        // First preview, drawn from the card's own logo data.
        refreshLogoPreview();

    }

    /**
     * Dismisses the dialog, then leaves through callSuperOnBackPressed, so this class's
     * unsaved-changes check in onBackPressed does not run again.
     */
    public static void exitAfterDialog(EscolherLogotipoActivity ac, DialogInterface di){
        di.dismiss();
        ac.callSuperOnBackPressed();
    }

    // Leaves the screen without showing the unsaved-changes dialog again
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

    //endregion

    //region "Helpers"
    public void refreshLogoPreview() {

        System.out.println("refreshing");
        // The Base64, failed-SVG and no-logo branches hide the progress bar again here; the SVG
        // and library branches pass the work to ImageLoadCallback and LogoLoadListener.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.noLogoLayout.setVisibility(View.GONE);

        if (logoType == Cartao.LOGO_TYPE_BASE64) {

            System.out.println("tipo b64");
            System.out.println(logoBase64);
            // Uses Base64.DEFAULT, the same flag onActivityResult encodes with.
            byte[] decodedString = Base64.decode(logoBase64, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            binding.logoImage.setImageBitmap(decodedByte);
            binding.progressBar.setVisibility(View.GONE);

        } else if (logoType == Cartao.LOGO_TYPE_LOCAL_SVG) {

            System.out.println("tipo local svg file: " + logoLocalSvg);

            SVG svgDocument = null;

            try {
                // If parsing fails the exception is only printed, and the no-logo view shows instead of the logo drawn
                // at renderToPicture below.
                svgDocument = SVG.getFromInputStream(new ByteArrayInputStream(logoLocalSvg.getBytes()));
            } catch (SVGParseException e) {
                e.printStackTrace();
            }
            if (svgDocument == null) {
                binding.noLogoLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                return;
            }
            // The SVG is rendered to a Picture and wrapped as a drawable so Glide can load it into
            // the logo view.
            PictureDrawable drawable = new PictureDrawable(svgDocument.renderToPicture());

            Glide.with(this)
                    .load(drawable)
                    .listener(new ImageLoadCallback(this, 0))
                    .into(binding.logoImage);

        } else if (logoType == Cartao.LOGO_TYPE_LIBRARY) {

            // Library logos are loaded only after a fresh Firebase ID token is requested (true
            // forces a refresh); LogoLoadListener gets the result. With no signed-in user, only a
            // message is printed.
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = mAuth.getCurrentUser();
            if (currentUser != null) {
                currentUser.getIdToken(true).addOnCompleteListener(new LogoLoadListener(this));
            } else {
                System.out.println("user null");
            }

        } else {
            System.out.println("tipo none");
            binding.noLogoLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }


        // Reapplies the tint only when the card already stores a tint and the tint box is still
        // checked.
        if (cartao.getLogoTint() != 0 && logoType != Cartao.LOGO_TYPE_NO_LOGO) {
            if (binding.tintCheckBox.isChecked()) {
                binding.logoImage.setColorFilter(tintColor, android.graphics.PorterDuff.Mode.SRC_IN);
            }
        }

        // Undoes the disabling that onCreate applies to no-logo cards once any logo type is set.
        if (logoType != Cartao.LOGO_TYPE_NO_LOGO) {
            binding.tintCheckBox.setEnabled(true);
            binding.scaleCheckBox.setEnabled(true);
        }

    }

    /**
     * Only the source field for the current type is written, so the card keeps its stored values
     * for the other types.
     */
    public void saveLogoSelection() {
        if (logoType == Cartao.LOGO_TYPE_BASE64) {
            cartao.setLogoBase64(logoBase64);
        } else if (logoType == Cartao.LOGO_TYPE_LOCAL_SVG) {
            cartao.setLogoLocalSVG(logoLocalSvg);
        } else if (logoType == Cartao.LOGO_TYPE_LIBRARY) {
            cartao.setLogoLibraryID(logoLibraryId);
        }

        // An unchecked tint is saved as 0, which onCreate reads back as no tint.
        if (binding.tintCheckBox.isChecked()) {
            cartao.setLogoTint(tintColor);
        } else {
            cartao.setLogoTint(0);
        }

        // Stays 1.0 whenever the scale box is unchecked, whatever the spinner shows. For example,
        // checked at position 5 gives 1.5.
        float escalaSelecionada = 1.0f;

        if (binding.scaleCheckBox.isChecked()) {
            if (binding.scaleSpinner.getSelectedItemPosition() == 0) {
                escalaSelecionada = 0.25f;
            } else if (binding.scaleSpinner.getSelectedItemPosition() == 1) {
                escalaSelecionada = 0.5f;
            } else if (binding.scaleSpinner.getSelectedItemPosition() == 2) {
                escalaSelecionada = 0.75f;
            } else if (binding.scaleSpinner.getSelectedItemPosition() == 3) {
                escalaSelecionada = 1.0f;
            } else if (binding.scaleSpinner.getSelectedItemPosition() == 4) {
                escalaSelecionada = 1.25f;
            } else if (binding.scaleSpinner.getSelectedItemPosition() == 5) {
                escalaSelecionada = 1.5f;
            } else if (binding.scaleSpinner.getSelectedItemPosition() == 6) {
                escalaSelecionada = 1.75f;
            } else if (binding.scaleSpinner.getSelectedItemPosition() == 7) {
                escalaSelecionada = 2.0f;
            }
        }

        cartao.setLogoScale(escalaSelecionada);
        // The type is set after its source field so that the card names a source it holds, and
        // then salvar is called on the card.
        cartao.setLogoType(logoType);

        cartao.salvar();

        // For a card that was new when this screen opened, the screen finishes and
        // EditarCartaoActivity is started with the card's id.
        if (getIntent().getLongExtra("cartaoID", -1L) == -1L) {

            setResult(RESULT_OK, new Intent());
            finish();

            Intent it = new Intent(this, EditarCartaoActivity.class);
            it.putExtra("cartaoID", cartao.getId());
            startActivity(it);

        } else {
            setResult(RESULT_OK, new Intent());
            finish();
        }

    }
    //endregion

    //region "Callbacks"

    @Override
    public void onTintColorPicked(int color) {
        // Marks a change, enables save, and updates the swatch, the preview and the tint that
        // saveLogoSelection will store.
        hasChanges = true;
        binding.saveButton.setEnabled(true);
        binding.tintColorView.setBackgroundTintList(ColorStateList.valueOf(color));
        binding.logoImage.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        tintColor = color;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A finished crop is read back as a bitmap and re-encoded as PNG (a lossless format, so
        // the quality value does not apply) in Base64. hasChanges and the save button were already
        // set when the file was picked under request code 2.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri resultUri = UCrop.getOutput(data);

            Bitmap bitmap = null;
            InputStream imageStream = null;
            try {
                imageStream = this.getContentResolver().openInputStream(resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            bitmap = BitmapFactory.decodeStream(imageStream);
            try {
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);

            logoBase64 = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);

            logoType = Cartao.LOGO_TYPE_BASE64;

            refreshLogoPreview();

        }

        // Request code 1 returns a library logo id in the "logoID" extra, which is 0 when absent.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                hasChanges = true;
                binding.saveButton.setEnabled(true);
                logoLibraryId = data.getIntExtra("logoID", 0);
                logoType = Cartao.LOGO_TYPE_LIBRARY;
                refreshLogoPreview();
            }
        }

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Uri selectedImage = data.getData();

                // size stays 0 when the descriptor cannot be opened or read, so such a file passes
                // the size check below.
                long size = 0;

                try {
                    AssetFileDescriptor fileDescriptor = null;
                    fileDescriptor = getApplicationContext().getContentResolver().openAssetFileDescriptor(selectedImage, "r");
                    size = fileDescriptor.getLength();
                    fileDescriptor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A file over 20,000,000 bytes only shows a toast; the screen does nothing more with
                // it.
                if(size > 20000000){
                    Toast.makeText(this, R.string.error_image_too_large, Toast.LENGTH_SHORT).show();
                    return;
                }

                hasChanges = true;
                binding.saveButton.setEnabled(true);

                System.out.println("URI MIME TYPE: " + AppUtils.getMimeType(this, selectedImage));
                // SVG files skip cropping and are kept as text; if reading fails the fields stay
                // unchanged, but the preview is still refreshed.
                if(AppUtils.getMimeType(this, selectedImage).equalsIgnoreCase("image/svg+xml")){
                    try {
                        InputStream is = getContentResolver().openInputStream(selectedImage);
                        String svgData = AppUtils.readStream(is);
                        is.close();
                        logoLocalSvg = svgData;
                        logoType = Cartao.LOGO_TYPE_LOCAL_SVG;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshLogoPreview();
                    return;
                }

                // Other images go to UCrop with free-style cropping, written to a temporary cache
                // file and capped at 1000×1000; the result returns under UCrop.REQUEST_CROP,
                // handled above.
                File tempFileDestination = new File(getCacheDir() + "/tmpImage");

                UCrop.Options options = new UCrop.Options();
                options.setFreeStyleCropEnabled(true);
                options.setHideBottomControls(true);

                UCrop.of(selectedImage, Uri.fromFile(tempFileDestination))
                        .withOptions(options)
                        .withMaxResultSize(1000, 1000)
                        .start(this);

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without changes the screen leaves directly. With changes, a new card gets a dialog whose
        // negative button uses DismissDialogListener, while an existing card's dialog sends both
        // buttons to LogoDialogClickListener with different codes.
        if (hasChanges) {
            MaterialAlertDialogBuilder builder = null;
            if (getIntent().getLongExtra("cartaoID", -1L) == -1L) {
                builder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                builder.setMessage(R.string.escolher_tipo_cartao);
                builder.setNegativeButton(getString(2131820874), new DismissDialogListener(0));
                builder.setPositiveButton(getString(R.string.alert_cancel_cartao), new LogoDialogClickListener(this, 0));
                builder.show();
            } else {
                builder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
                builder.setMessage(getString(2131820666));
                builder.setNegativeButton(getString(2131820874), new LogoDialogClickListener(this, 1));
                builder.setPositiveButton(getString(R.string.alert_cancel_cartao), new LogoDialogClickListener(this, 2));
                builder.show();
            }
        } else {
            super.onBackPressed();
        }
    }
    //endregion

}
