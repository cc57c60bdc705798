package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of activity_escolher_logotipo, the logo screen. a, b and c are the library, remove and pick
 * buttons, d the no-logo placeholder and f the toolbar, as the screen reads them.
 */
public final class EscolherLogotipoBinding {
    public final CoordinatorLayout root;
    public final MaterialButton a;
    public final Button saveButton;
    public final MaterialButton b;
    public final MaterialButton c;
    public final MaterialCheckBox tintCheckBox;
    public final MaterialCheckBox scaleCheckBox;
    public final View tintColorView;
    public final TextView tintColorLabel;
    public final LinearLayout d;
    public final ProgressBar progressBar;
    public final ImageView logoImage;
    public final Spinner scaleSpinner;
    public final MaterialToolbar f;

    public EscolherLogotipoBinding(CoordinatorLayout root, MaterialButton libraryButton, Button saveButton,
            MaterialButton removeLogoButton, MaterialButton pickFileButton, MaterialCheckBox tintCheckBox,
            MaterialCheckBox scaleCheckBox, View tintColorView, TextView tintColorLabel,
            LinearLayout noLogoLayout, ProgressBar progressBar, ImageView logoImage, Spinner scaleSpinner,
            MaterialToolbar toolbar) {
        this.root = root;
        this.a = libraryButton;
        this.saveButton = saveButton;
        this.b = removeLogoButton;
        this.c = pickFileButton;
        this.tintCheckBox = tintCheckBox;
        this.scaleCheckBox = scaleCheckBox;
        this.tintColorView = tintColorView;
        this.tintColorLabel = tintColorLabel;
        this.d = noLogoLayout;
        this.progressBar = progressBar;
        this.logoImage = logoImage;
        this.scaleSpinner = scaleSpinner;
        this.f = toolbar;
    }

    public View getRoot() {
        return root;
    }
}
