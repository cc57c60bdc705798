/*
 * Reacts to item selection in two kinds of lists, chosen by type. Type 0 treats a selection in the
 * logo screen's spinner as an unsaved edit and enables saving. Any other type un-hides the list
 * selection in a popup's drop-down when a real position is chosen. Neither type acts when nothing
 * is selected.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.melbenia.businesscard.EscolherLogotipoActivity;

import popup.PopupDropDownList;
import popup.PopupListWindow;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int type;
    public final Object target;

    public SpinnerSelectionListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    private final void nothingSelectedInLogoSpinner(AdapterView adapterView) {}

    private final void nothingSelectedInPopup(AdapterView adapterView) {}

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.type) {
            case 0:
                EscolherLogotipoActivity escolherLogotipoActivity = (EscolherLogotipoActivity) this.target;
                escolherLogotipoActivity.hasChanges = true;
                escolherLogotipoActivity.binding.saveButton.setEnabled(true);
                return;
            default:
                // Position -1 means no valid item, so nothing changes.
                if (i != -1) {
                    PopupDropDownList dropDownList = ((PopupListWindow) this.target).dropDownList;
                    // The drop-down list may not exist yet, in which case the selection is
                    // ignored.
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int i = this.type;
    }
}
