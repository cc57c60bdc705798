/*
 * Dialog button handler for the QR code screen: mode 0 hands the dialog to
 * QRCodeActivity.confirmExit, and any other mode saves the card and then dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.melbenia.businesscard.QRCodeActivity;

public final class QRCodeDialogListener implements DialogInterface.OnClickListener
{
public final int mode;
public final QRCodeActivity activity;

	public QRCodeDialogListener(QRCodeActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;

	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	final QRCodeActivity activity= this.activity;
		switch(mode)
		{
			case 0:
				QRCodeActivity.confirmExit(activity, dialog);
				break;
			default:    //save
				activity.saveCard();
				dialog.dismiss();
				break;
		}
	}
}
