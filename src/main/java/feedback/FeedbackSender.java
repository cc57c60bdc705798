package feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogButtonListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melbenia.businesscard.R;

import preferences.AppPreferences;

/**
 * The rating prompt and the app's e-mails. The prompt asks whether the user likes the app: yes
 * leads to the store rating, no to a feedback message; either answer that rates sets "avaliou".
 */
public class FeedbackSender {
    public final Context context;
    public final AppPreferences preferences;

    public FeedbackSender(Context context, int kind) {
        this.context = context;
        this.preferences = new AppPreferences(context);
    }

    public void show() {
        // Inflated with no parent, because the dialog supplies the container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rate_ask, null);
        AlertDialog dialog = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme).setView(view).create();
        // Both listeners get this sender and the dialog. Code 0 marks the like button and 1 the
        // dislike button.
        view.findViewById(R.id.btnLike).setOnClickListener(new DialogButtonListener(this, dialog, 0));
        view.findViewById(R.id.btnDislike).setOnClickListener(new DialogButtonListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * Same as show(): it only opens the rating prompt.
     */
    public void send() {
        show();
    }

    /** Opens the user's mail apps, under the given chooser title, with the subject and text filled. */
    public static void sendEmail(Context context, String title, String subject, String body) {
        // A mailto: URI with no address offers only apps that handle mailto, and the recipient is
        // left blank.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Same as sendEmail, with nothing added.
     */
    public static void sendFeedback(Context context, String title, String subject, String body) {
        sendEmail(context, title, subject, body);
    }
}
