/* Stand-in for Material's TextInputLayout internals (library internal that the app never runs). */
package libstub.material;

import accessibility.NodeInfoWrapper;
import app.ui.listeners.StartLayout;
import widgets.LabelTextView;

import android.text.Editable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

public class TextInputLayout {
    public boolean hintExpanded;
    public boolean restoringSavedState;
    public boolean q;
    public boolean y;
    public int originalEditTextMinimumHeight;
    public StartLayout b;
    public EndLayout c;
    public Indicators p;
    public CollapsingText collapsingTextHelper;

    public EditText getEditText() {
        return null;
    }

    public CharSequence getHint() {
        return null;
    }

    public CharSequence getError() {
        return null;
    }

    public CharSequence getPlaceholderText() {
        return null;
    }

    public CharSequence getCounterOverflowDescription() {
        return null;
    }

    public int getCounterMaxLength() {
        return 0;
    }

    public void u(boolean animate, boolean force) {}

    public void n(Editable text) {}

    public void v(Editable text) {}

    public static class EndLayout {
        public View endIconView;

        public EndIconDelegate getEndIconDelegate() {
            return null;
        }
    }

    public static class EndIconDelegate {
        public void populateNodeInfo(NodeInfoWrapper info) {}

        public void populateEvent(AccessibilityEvent event) {}
    }

    public static class Indicators {
        public LabelTextView errorView;
    }

    public static class CollapsingText {
        public void setExpansionFraction(float fraction) {}
    }
}
