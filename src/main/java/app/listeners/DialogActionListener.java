/*
 * Handles a dialog button press for an activity. Type 0 closes the dialog and may ask a
 * FeedbackSender to send. Any other type opens the system downloads screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import feedback.FeedbackSender;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Activity activity;

    public DialogActionListener(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                dialogInterface.dismiss();
                FeedbackSender feedbackSender = new FeedbackSender(this.activity, 27);
                // Feedback is sent only while the "avaliou" preference is false; once it is true
                // the button just closes the dialog.
                if (!feedbackSender.preferences.getBoolean("avaliou")) {
                    feedbackSender.send();
                    return;
                }
                return;
            default:
                Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
                // Request code 1 is what the activity's onActivityResult sees when the downloads
                // screen returns.
                this.activity.startActivityForResult(intent, 1);
                return;
        }
    }
}
