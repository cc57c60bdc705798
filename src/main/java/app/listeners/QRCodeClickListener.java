/*
 * Handles the QR code screen's two buttons. Mode 0 goes back. Any other mode saves, but only when
 * the first type option is chosen or the user has premium; otherwise the purchase screen opens and
 * nothing is saved.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.premium.purchase.PremiumHelper;

import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;
import com.melbenia.businesscard.QRCodeActivity;

/**
 * @noinspection unused
 */
public final class QRCodeClickListener implements View.OnClickListener
{
public final int mode;
public final QRCodeActivity activity;

	public QRCodeClickListener(QRCodeActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;

	}

	@Override
	public void onClick(View view)
	{
	final QRCodeActivity activity=this.activity;
		switch(mode)
		{
			case 0:
				activity.onBackPressed();
				break;
			default:    //save
				// Checks if card is free
				if (!activity.binding.typeRadio0.isChecked() && !PremiumHelper
						.hasPremium(activity))
				{
					// If card is not free, start Purchase Activity
					activity.startActivity(new Intent(activity, PurchaseActivity.class));
				}
				else
				{
					// Reached when the first radio is checked or premium is present.
					activity.saveCard();
				}
				break;
		}
	}
}
