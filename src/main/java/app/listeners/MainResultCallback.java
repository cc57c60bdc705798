/*
 * Serves as two callbacks for the main screen. As an ActivityResultCallback it receives the
 * outcome of a permission request. Granted, it saves the selected card side image to Downloads;
 * denied, it shows an alert. As an OnCompleteListener it starts background work for a successful
 * task or shows the load error.
 */
package app.listeners;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import app.scanner.ActionRunnable;
import app.util.AppUtils;

import com.melbenia.businesscard.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MainResultCallback implements ActivityResultCallback<Boolean>, OnCompleteListener {
    public final MainActivity activity;

    public MainResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onActivityResult(Boolean bool) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        if (bool.booleanValue()) {
            // Underscores instead of colons in the time part keep the generated file name valid on
            // common file systems.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss");
            int side = mainActivity.selectedImage;
            // Side 1 selects the front image and its name prefix; any other value selects the
            // back.
            File file = side == 1 ? mainActivity.frontImageFile : mainActivity.backImageFile;
            AppUtils.saveImageToDownloads(mainActivity, file, (side == 1 ? mainActivity.getString(2131820720) + "-" : mainActivity.getString(2131820591) + "-") + simpleDateFormat.format(new Date()) + ".jpg");
            return;
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mainActivity, 0);
        alertBuilder.setTitle(2131820911);
        alertBuilder.setMessage(2131820545);
        // The alert's only button uses DismissDialogListener, so it just closes.
        alertBuilder.setPositiveButton("OK", new DismissDialogListener(3));
        alertBuilder.show();
    }

    @Override
    public void onComplete(Task task) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        if (task.isSuccessful()) {
            // ActionRunnable type 3 gets the activity and task and runs on a new thread, off the
            // thread that delivered the completion.
            new Thread(new ActionRunnable(3, mainActivity, task)).start();
        } else {
            System.out.println("error task");
            mainActivity.showLoadError();
        }
    }
}
