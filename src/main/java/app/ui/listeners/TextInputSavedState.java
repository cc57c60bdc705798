/*
 * Saved state for a text input layout that carries its error text and a flag on top of the
 * superclass state, written and read in the same order: superclass state, then error, then flag.
 */
package app.ui.listeners;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;
import parcel.StateCreator;

public final class TextInputSavedState extends AbsSavedState {

    public static final Creator<TextInputSavedState> CREATOR = new StateCreator(3);
    public CharSequence error;
    public boolean hasError;

    public TextInputSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // The flag travels as an int, 1 for true and 0 for false.
        this.hasError = parcel.readInt() == 1;
    }

    /**
     * The fields start as null and false for the caller to fill before saving.
     */
    public TextInputSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        TextUtils.writeToParcel(this.error, out, flags);
        out.writeInt(this.hasError ? 1 : 0);
    }
}
