/*
 * Builds the accessibility description of a TextInputLayout's field, merging its text, hint,
 * placeholder, counter limit and error into the node that screen readers announce. The current
 * end-icon delegate then adds its own node info and event data. The base platform delegate fills
 * the node first, and these values are layered on top.
 */
package app.ui.listeners;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import libstub.material.TextInputLayout;

import widgets.LabelTextView;

import viewsupport.AccessibilityDelegateBase;
import accessibility.NodeInfoWrapper;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onInitializeNodeInfo(View view, NodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        platformDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);

        EditText editText = inputLayout.getEditText();
        Editable editable = editText != null ? editText.getText() : null;
        CharSequence hint = inputLayout.getHint();
        CharSequence error = inputLayout.getError();
        CharSequence placeholderText = inputLayout.getPlaceholderText();
        int counterMaxLength = inputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = inputLayout.getCounterOverflowDescription();

        boolean hasText = !TextUtils.isEmpty(editable);
        boolean hasHint = !TextUtils.isEmpty(hint);
        // The placeholder is only spoken while the hint is collapsed.
        boolean placeholderAllowed = !inputLayout.hintExpanded;
        boolean hasError = !TextUtils.isEmpty(error);
        boolean showError = hasError || !TextUtils.isEmpty(counterOverflowDescription);

        String hintText = hasHint ? hint.toString() : "";
        StartLayout startLayout = inputLayout.b;
        View labelView = startLayout.labelView;
        // Visibility 0 is VISIBLE; a shown label labels this node and comes before it in
        // traversal, otherwise traversal follows the start icon.
        if (labelView.getVisibility() == 0) {
            nodeInfo.setLabelFor(labelView);
            nodeInfo.setTraversalAfter(labelView);
        } else {
            nodeInfo.setTraversalAfter(startLayout.iconView);
        }
        // Text wins over hint, and hint over placeholder; with no text, hint "Name" and
        // placeholder "Required" while the hint is collapsed, the text becomes "Name, Required".
        if (hasText) {
            info.setText(editable);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.setText(hintText);
            if (placeholderAllowed && placeholderText != null) {
                info.setText(hintText + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            // Before API 26 there is no hint field, so the hint is folded into the text: text
            // "abc" with hint "Name" becomes "abc, Name".
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(hintText);
            } else {
                if (hasText) {
                    hintText = ((Object) editable) + ", " + hintText;
                }
                info.setText(hintText);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setShowingHintText(!hasText);
            } else {
                info.setBooleanProperty(4, !hasText);
            }
        }
        // A limit is reported only when the length equals the counter maximum exactly; with a
        // maximum of 10, 7 characters give -1 and 10 characters give 10.
        nodeInfo.setMaxTextLength(editable == null || editable.length() != counterMaxLength ? -1 : counterMaxLength);
        if (showError) {
            // The error text takes priority over the counter overflow description.
            nodeInfo.setError(hasError ? error : counterOverflowDescription);
        }
        LabelTextView errorView = inputLayout.p.errorView;
        if (errorView != null) {
            nodeInfo.setLabelFor(errorView);
        }
        inputLayout.c.getEndIconDelegate().populateNodeInfo(info);
    }

    @Override
    public final void onPopulateEvent(View view, AccessibilityEvent event) {
        super.onPopulateEvent(view, event);
        inputLayout.c.getEndIconDelegate().populateEvent(event);
    }
}
