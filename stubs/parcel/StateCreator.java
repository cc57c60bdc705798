/* Stand-in for the saved-state Parcelable creator (library internal that the app never runs). */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.listeners.TextInputSavedState;

public class StateCreator implements Parcelable.ClassLoaderCreator {
    public StateCreator(int kind) {}

    @Override
    public Object createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return new TextInputSavedState(in, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return new TextInputSavedState[size];
    }
}
