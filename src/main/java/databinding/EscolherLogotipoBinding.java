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

/** Views of activity_escolher_logotipo, the logo screen. */
public final class EscolherLogotipoBinding {
    public final CoordinatorLayout root;
    public final MaterialButton libraryButton;
    /**
     * Typed as a plain Button, unlike the other buttons. A MaterialButton also fits here.
     */
    public final Button saveButton;
    public final MaterialButton removeLogoButton;
    public final MaterialButton pickFileButton;
    public final MaterialCheckBox tintCheckBox;
    public final MaterialCheckBox scaleCheckBox;
    /**
     * A plain View, not a TextView. It is separate from tintColorLabel.
     */
    public final View tintColorView;
    public final TextView tintColorLabel;
    public final LinearLayout noLogoLayout;
    public final ProgressBar progressBar;
    public final ImageView logoImage;
    public final Spinner scaleSpinner;
    public final MaterialToolbar toolbar;

    /**
     * Fourteen views are stored as given, with no checks. Three MaterialButtons and two
     * MaterialCheckBoxes share types. The Button parameter accepts any of them, so a swap compiles
     * and binds the wrong view.
     */
    public EscolherLogotipoBinding(CoordinatorLayout root, MaterialButton libraryButton, Button saveButton,
            MaterialButton removeLogoButton, MaterialButton pickFileButton, MaterialCheckBox tintCheckBox,
            MaterialCheckBox scaleCheckBox, View tintColorView, TextView tintColorLabel,
            LinearLayout noLogoLayout, ProgressBar progressBar, ImageView logoImage, Spinner scaleSpinner,
            MaterialToolbar toolbar) {
        this.root = root;
        this.libraryButton = libraryButton;
        this.saveButton = saveButton;
        this.removeLogoButton = removeLogoButton;
        this.pickFileButton = pickFileButton;
        this.tintCheckBox = tintCheckBox;
        this.scaleCheckBox = scaleCheckBox;
        this.tintColorView = tintColorView;
        this.tintColorLabel = tintColorLabel;
        this.noLogoLayout = noLogoLayout;
        this.progressBar = progressBar;
        this.logoImage = logoImage;
        this.scaleSpinner = scaleSpinner;
        this.toolbar = toolbar;
    }

    public View getRoot() {
        return root;
    }
}
