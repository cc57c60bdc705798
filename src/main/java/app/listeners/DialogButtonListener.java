/*
 * Drives a rating prompt through three button modes that share one FeedbackSender. Mode 0 replaces
 * the current dialog with a second one, whose buttons lead to mode 2 or to
 * DialogButtonClickListener. Mode 1 records that the user rated and opens a free-text feedback
 * dialog. Any other mode records the same flag and opens the store listing. Every mode first
 * dismisses the dialog this listener was built with.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import callbacks.DialogCancelListener;

import feedback.FeedbackSender;


public final class DialogButtonListener implements View.OnClickListener {

    public final int mode;
    public final FeedbackSender owner;
    public final AlertDialog dialog;

    public DialogButtonListener(FeedbackSender feedbackSender, AlertDialog dialog, int i) {
        this.mode = i;
        this.owner = feedbackSender;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.mode) {
            case 0:
                FeedbackSender feedbackSender = this.owner;
                this.dialog.dismiss();
                Context context = feedbackSender.context;
                // The theme, layout and button ids are given as raw resource numbers and must
                // match the app's resources.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131886082);
                View inflate = LayoutInflater.from(context).inflate(2131427435, (ViewGroup) null);
                builder.setView(inflate);
                final AlertDialog create = builder.create();
                // Touching outside does not close it; a back-press cancel goes to
                // DialogCancelListener instead.
                create.setCanceledOnTouchOutside(false);
                final MaterialButton materialButton = (MaterialButton) inflate.findViewById(2131231504);
                final MaterialButton laterButton = (MaterialButton) inflate.findViewById(2131231208);
                create.setOnCancelListener(new DialogCancelListener(feedbackSender, 1));
                materialButton.setOnClickListener(new DialogButtonListener(feedbackSender, create, 2));
                laterButton.setOnClickListener(new DialogButtonClickListener(create, 0));
                create.show();
                return;
            case 1:
                FeedbackSender feedbackSender2 = this.owner;
                // The "avaliou" flag is written before the feedback dialog appears, so it is set
                // even if nothing is ever sent.
                feedbackSender2.preferences.putBoolean("avaliou", true);
                this.dialog.dismiss();
                Context context2 = feedbackSender2.context;
                MaterialAlertDialogBuilder feedbackBuilder = new MaterialAlertDialogBuilder(context2, 2131886082);
                View feedbackView = LayoutInflater.from(context2).inflate(2131427434, (ViewGroup) null);
                feedbackBuilder.setView(feedbackView);
                final AlertDialog feedbackDialog = feedbackBuilder.create();
                final MaterialButton sendButton = (MaterialButton) feedbackView.findViewById(2131230993);
                final EditText editText = (EditText) feedbackView.findViewById(2131231422);
                // The send button's handler is handed the sender, the new dialog and the text
                // field.
                sendButton.setOnClickListener(new CardNameClickListener(feedbackSender2, feedbackDialog, editText));
                feedbackDialog.show();
                return;
            default:
                FeedbackSender feedbackSender3 = this.owner;
                this.dialog.dismiss();
                feedbackSender3.preferences.putBoolean("avaliou", true);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.businesscard"));
                // Restricting the intent to the store app's package means startActivity throws
                // ActivityNotFoundException when that app is absent; the flag is already stored by
                // then.
                intent.setPackage("com.android.vending");
                feedbackSender3.context.startActivity(intent);
                return;
        }
    }
}
