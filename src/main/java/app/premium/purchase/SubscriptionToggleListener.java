/*
 * Handles checked changes for two kinds of owner, chosen by id. Id 0 treats the owner as a
 * PurchaseActivity. It switches that screen between the weekly trial details and the default
 * layout, and sets productId and the button label. Any other id treats the owner as a Chip and
 * forwards the event to the chip's own listener field, if one is set.
 */
package app.premium.purchase;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;
import libstub.material.Chip;

import java.util.HashMap;

public final class SubscriptionToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final int id;
   public final KeyEvent.Callback instance;

   public SubscriptionToggleListener(KeyEvent.Callback instance, int id) {
      this.id = id;
      this.instance = instance;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      switch(this.id) {
      case 0:
         // The cast throws if id 0 is paired with an owner that is not a PurchaseActivity. The
         // same holds for the Chip cast below.
         PurchaseActivity activity = (PurchaseActivity)this.instance;
         activity.binding.weeklyInfoLayout.setVisibility(View.VISIBLE);
         String unit;
         if (checked) {
            activity.productId = "WEEKLY_SUBS";
            activity.binding.weeklyOption.setBackgroundResource(2131165351);
            activity.binding.annualOptionLayout.setBackgroundResource(2131165352);
            activity.binding.weeklyInfoLayout.setVisibility(View.VISIBLE);
            activity.binding.defaultInfoLayout.setVisibility(View.GONE);
            // The unit character picks the label pair in the map below. For example, 'W' with a
            // count of 2 picks the plural week label.
            char periodUnit = activity.billingApp.periodUnit;
            int periodCount = activity.billingApp.trialQuantity;
            // Singular and plural labels for each period unit (day, week, month)
            HashMap<Character, String[]> unitMap = new HashMap<>();
            unitMap.put('D', new String[]{activity.getString(2131820995), activity.getString(2131820994)});
            unitMap.put('W', new String[]{activity.getString(2131820999), activity.getString(2131820998)});
            unitMap.put('M', new String[]{activity.getString(2131820997), activity.getString(2131820996)});
            unit = "";
            String[] unitNames = unitMap.get(periodUnit);
            if (unitNames != null) {
               // The plural at index 1 is used only when the count exceeds 1, so a count of 1 or 0
               // gets the singular. A unit missing from the map leaves the label empty.
               unit = periodCount > 1 ? unitNames[1] : unitNames[0];
            }

            activity.binding.periodText.setVisibility(View.VISIBLE);
            // The format string receives the trial count and the unit label, and a full stop is
            // appended after it.
            activity.binding.periodText.setText(activity.getString(2131820993, activity.billingApp.trialQuantity, unit) + ".");
            activity.binding.purchaseButton.setText(2131820746);
         } else {
            activity.productId = "WEEKLY_SUBS";
            activity.binding.defaultInfoLayout.setVisibility(View.INVISIBLE);
            activity.binding.weeklyInfoLayout.setVisibility(View.GONE);
            activity.binding.periodText.setVisibility(View.GONE);
            activity.binding.purchaseButton.setText(2131820651);
         }
         break;
      default:
         Chip chip = (Chip)this.instance;
         CompoundButton.OnCheckedChangeListener listener = chip.o;
         if (listener != null) {
            listener.onCheckedChanged(button, checked);
         }
      }

   }
}
