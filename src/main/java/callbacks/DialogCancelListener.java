package callbacks;

import android.content.DialogInterface;

import feedback.FeedbackSender;

/**
 * Cancel listener of the store-rating dialog ("later"): nothing is recorded, so the prompt comes
 * back on a later sixth opening.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public DialogCancelListener(FeedbackSender owner, int type) {
    }

    /**
     * This is empty: the dialog closes itself on cancel, and no state is written.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
