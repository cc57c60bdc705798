package app.listeners;

import android.content.DialogInterface;

import com.melbenia.businesscard.Cartao.EditarInformacoesActivity;
import com.melbenia.businesscard.EscolherLogotipoActivity;
import com.melbenia.businesscard.EscolherModeloActivity;
import com.melbenia.businesscard.MainActivity;
import com.melbenia.businesscard.PremiumNovo.ChangePurchaseSplashActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseAnnualPromoActivity;

/**
 * Every type just dismisses the dialog; the DEFAULT_VALUE reads only touch each activity's static
 * field, which can start class initialization, and otherwise have no effect.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int type;

    public DismissDialogListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                int value = EscolherLogotipoActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int value = EscolherModeloActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            // Types 2 and 4 dismiss without reading any activity constant.
            case 2:
                dialogInterface.dismiss();
                return;
            case 3: {
                int value = MainActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 4:
                dialogInterface.dismiss();
                return;
            case 5: {
                int value = EditarInformacoesActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                int value = ChangePurchaseSplashActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                int value = PurchaseActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
            default: {
                int value = PurchaseAnnualPromoActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
