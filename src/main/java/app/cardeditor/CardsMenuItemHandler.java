/*
 * Serves the card list screen in two ways. As a Lottie value callback, it returns a color filter
 * that tints an animation with the action button's current text color. As the toolbar menu
 * listener, it maps each known menu id to one of these actions: a web page,
 * ChangePurchaseSplashActivity, the Play Store subscription page for the purchased SKU, a text
 * share, a FeedbackSender email, or a FeedbackSender shown on screen.
 */
package app.cardeditor;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.premium.purchase.PremiumHelper;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import com.melbenia.businesscard.Cartao.CartoesActivity;
import com.melbenia.businesscard.PremiumNovo.ChangePurchaseSplashActivity;

import feedback.FeedbackSender;

public final class CardsMenuItemHandler implements Toolbar.OnMenuItemClickListener, SimpleLottieValueCallback<ColorFilter> {
    public final CartoesActivity activity;

    public CardsMenuItemHandler(CartoesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final PorterDuffColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        CartoesActivity activity = this.activity;
        activity.getClass();
        // SRC_ATOP paints the color only over the animation's non-transparent pixels; the color is
        // read on every call, so it follows the button's text color.
        return new PorterDuffColorFilter(activity.binding.actionButton.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Every handled id returns true; only unknown ids return false, which tells the toolbar
        // the item was not consumed.
        boolean z = true;
        Context context = this.activity;
        context.getClass();
        Intent intent = null;
        switch (menuItem.getItemId())
        {
            case 2131231402:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/businesscard/terms.html"));
                break;
            case 2131231270:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/businesscard/privacy.html"));
                break;
            case 2131230875:
                intent = new Intent(context, ChangePurchaseSplashActivity.class);
                break;
            case 2131231133:
                // This case starts its own activity inside the try, so a failure while reading the
                // purchased SKU or starting the intent shows a long toast instead of propagating.
                try
                {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=YOUR_APP_ID&sku=" + PremiumHelper.getPurchasedSku(context)));
                    context.startActivity(intent);
                }
                catch (java.lang.Exception anyException)
                {
                    Toast.makeText(context, 2131820873, Toast.LENGTH_LONG).show();
                }
                return z;
            case 2131231334:

                // ACTION_SEND with type text/plain lets the user pick any app that shares text;
                // the message is a string resource followed by the store listing link on a new
                // line.
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, context.getString(2131820718) + "\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID");
                intent.setType("text/plain");
                break;
            case 2131231384:
                FeedbackSender.sendEmail(
                        context,
                        context.getString(2131820683),
                        "Premium Support - " + context.getString(2131820584),
                        "");
                return z;
            case 2131231284:
                new FeedbackSender(context, 27).show();
                return z;
            default:
                return false;
        }

        // Reached only by the cases that break, and each of them has set a non-null intent.
        context.startActivity(intent);
        return z;
    }
}
