package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** Views of the QR code screen's layout (activity_qrcode); typeRadio0..7 are the group's children in type order. */
public final class QRCodeBinding {
    public final CoordinatorLayout root;
    public final MaterialButton saveButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final ImageView premiumBanner;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    /**
     * The radio buttons are declared out of number order, with the group between them. Match them
     * by name, not by position.
     */
    public final RadioButton typeRadio5;
    public final RadioButton typeRadio0;
    public final RadioButton typeRadio6;
    public final RadioGroup qrTypeGroup;
    public final RadioButton typeRadio7;
    public final RadioButton typeRadio4;
    public final RadioButton typeRadio1;
    public final RadioButton typeRadio2;
    public final RadioButton typeRadio3;
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the field order, not the number order. All eight radios are RadioButtons,
     * and the three inputs and three labels also share types, so nothing catches a swap.
     */
    public QRCodeBinding(CoordinatorLayout root, MaterialButton saveButton, EditText firstInput, EditText secondInput,
            EditText thirdInput, ImageView premiumBanner, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
            RadioButton typeRadio5, RadioButton typeRadio0, RadioButton typeRadio6, RadioGroup qrTypeGroup,
            RadioButton typeRadio7, RadioButton typeRadio4, RadioButton typeRadio1, RadioButton typeRadio2,
            RadioButton typeRadio3, MaterialToolbar toolbar) {
        this.root = root;
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.premiumBanner = premiumBanner;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.typeRadio5 = typeRadio5;
        this.typeRadio0 = typeRadio0;
        this.typeRadio6 = typeRadio6;
        this.qrTypeGroup = qrTypeGroup;
        this.typeRadio7 = typeRadio7;
        this.typeRadio4 = typeRadio4;
        this.typeRadio1 = typeRadio1;
        this.typeRadio2 = typeRadio2;
        this.typeRadio3 = typeRadio3;
        this.toolbar = toolbar;
    }

    public View getRoot() {
        return root;
    }
}
