package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.melbenia.businesscard.QRCodeActivity;
import com.melbenia.businesscard.R;

/**
 * Each mode is one QR content type. Checking it clears all three inputs and shows only the fields
 * and labels that type uses.
 */
public final class QRCodeTypeListener implements CompoundButton.OnCheckedChangeListener
{
public final int mode;
public final QRCodeActivity activity;

	public QRCodeTypeListener(QRCodeActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;

	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
	final QRCodeActivity activity= this.activity;
		// When checking one option unchecks another, the other option's listener runs with false.
		// That call only marks the screen modified and leaves the form as it is.
		switch(mode)
		{
			// No input or label stays visible for this type.
			case 0:
				// Set modified to true
				activity.modified = true;
				// Every toggle, unchecking included, marks the screen modified; only checking
				// rebuilds the form.
				if (isChecked)
				{
					// Make all text field gone
					activity.binding.firstInput.setVisibility(View.GONE);
					// All three inputs are reset on every type change, because the same three
					// views are reused by every type.
					activity.binding.secondInput.setVisibility(View.GONE);
					activity.binding.thirdInput.setVisibility(View.GONE);
					// Clear text
					activity.binding.firstInput.setText("");
					// Hidden inputs are cleared too, so no value typed under the previous type
					// stays in any input.
					activity.binding.secondInput.setText("");
					activity.binding.thirdInput.setText("");
					// Make all text layout gone
					activity.binding.firstLabel.setVisibility(View.GONE);
					activity.binding.secondLabel.setVisibility(View.GONE);
					// Type 0 is the only type that hides every label as well.
					activity.binding.thirdLabel.setVisibility(View.GONE);
				}
				break;
			// Only an info label is shown; no input field is visible for this type.
			case 1:    //phone
				// Set modified to true
				activity.modified = true;
				if (isChecked)
				{
					// Make all text field gone
					activity.binding.firstInput.setVisibility(View.GONE);
					activity.binding.secondInput.setVisibility(View.GONE);
					activity.binding.thirdInput.setVisibility(View.GONE);
					// Clear text
					activity.binding.firstInput.setText("");
					activity.binding.secondInput.setText("");
					activity.binding.thirdInput.setText("");
					// Make just first text layout visible, changing the text
					activity.binding.firstLabel.setVisibility(View.VISIBLE);
					activity.binding.secondLabel.setVisibility(View.GONE);
					activity.binding.thirdLabel.setVisibility(View.GONE);
					// The first input stays hidden here, so its hint is left over from whichever
					// type set it last.
					activity.binding.firstLabel.setText(R.string.qr_code_phone_info);
				}
				break;
			case 2:    //email
				// Set modified to true
				activity.modified = true;
				if (isChecked)
				{
					// Make just first text field visible
					activity.binding.firstInput.setVisibility(View.VISIBLE);
					activity.binding.secondInput.setVisibility(View.GONE);
					activity.binding.thirdInput.setVisibility(View.GONE);
					// Clear text
					activity.binding.firstInput.setText("");
					activity.binding.secondInput.setText("");
					activity.binding.thirdInput.setText("");
					// Make just first text layout visible, changing the text and hint
					activity.binding.firstLabel.setVisibility(View.VISIBLE);
					activity.binding.secondLabel.setVisibility(View.GONE);
					activity.binding.thirdLabel.setVisibility(View.GONE);
					activity.binding.firstLabel.setText(R.string.qr_code_e_mail);
					// The hint is set on every check, because another type may have changed it
					// since.
					activity.binding.firstInput.setHint(R.string.qr_code_e_mail_hint);
				}
				break;
			// Two fields, a name and a phone; the third stays hidden.
			case 3:
				// Set modified to true
				activity.modified = true;
				if (isChecked)
				{
					// Make first and second text field visible
					activity.binding.firstInput.setVisibility(View.VISIBLE);
					activity.binding.secondInput.setVisibility(View.VISIBLE);
					// Type 3 keeps the third input hidden, so its old hint is never shown.
					activity.binding.thirdInput.setVisibility(View.GONE);
					// Clear text
					activity.binding.firstInput.setText("");
					activity.binding.secondInput.setText("");
					activity.binding.thirdInput.setText("");
					// Make first and second text layout visible, changing the texts and hints
					activity.binding.firstLabel.setVisibility(View.VISIBLE);
					activity.binding.secondLabel.setVisibility(View.VISIBLE);
					activity.binding.thirdLabel.setVisibility(View.GONE);
					activity.binding.firstLabel.setText(R.string.qr_code_name);
					activity.binding.firstInput.setHint(R.string.qr_code_name_hint);
					activity.binding.secondLabel.setText(R.string.qr_code_phone);
					// Only types 3 and 6 set the second input's hint. Other types hide that input
					// and leave its hint unchanged.
					activity.binding.secondInput.setHint(R.string.qr_code_phone_hint);
				}
				break;
			case 4:    // Address
				// Set modified to true
				activity.modified = true;
				if (isChecked)
				{
					// Make just first text field visible
					activity.binding.firstInput.setVisibility(View.VISIBLE);
					activity.binding.secondInput.setVisibility(View.GONE);
					activity.binding.thirdInput.setVisibility(View.GONE);
					// Clear text
					activity.binding.firstInput.setText("");
					activity.binding.secondInput.setText("");
					activity.binding.thirdInput.setText("");
					// Make just first text layout visible, changing the text and hint
					activity.binding.firstLabel.setVisibility(View.VISIBLE);
					activity.binding.secondLabel.setVisibility(View.GONE);
					activity.binding.thirdLabel.setVisibility(View.GONE);
					activity.binding.firstLabel.setText(R.string.qr_code_address);
					activity.binding.firstInput.setHint(R.string.qr_code_address_hint);
				}
				break;
			case 5:    // Message
				// Set modified to true
				activity.modified = true;
				if (isChecked)
				{
					// Make just first text field visible
					activity.binding.firstInput.setVisibility(View.VISIBLE);
					activity.binding.secondInput.setVisibility(View.GONE);
					activity.binding.thirdInput.setVisibility(View.GONE);
					// Clear text
					activity.binding.firstInput.setText("");
					activity.binding.secondInput.setText("");
					activity.binding.thirdInput.setText("");
					// Make just first text layout visible, changing the text and hint
					activity.binding.firstLabel.setVisibility(View.VISIBLE);
					activity.binding.secondLabel.setVisibility(View.GONE);
					activity.binding.thirdLabel.setVisibility(View.GONE);
					activity.binding.firstLabel.setText(R.string.qr_code_message);
					activity.binding.firstInput.setHint(R.string.qr_code_message_hint);
				}
				break;
			// All three fields are used. The second field's hint uses the same text as its label.
			case 6:
				// Set modified to true
				activity.modified = true;
				if (isChecked)
				{
					// Make all text field visible
					activity.binding.firstInput.setVisibility(View.VISIBLE);
					activity.binding.secondInput.setVisibility(View.VISIBLE);
					activity.binding.thirdInput.setVisibility(View.VISIBLE);
					// Clear text
					activity.binding.firstInput.setText("");
					activity.binding.secondInput.setText("");
					activity.binding.thirdInput.setText("");
					// Make all text layout visible, changing the texts and hints
					activity.binding.firstLabel.setVisibility(View.VISIBLE);
					activity.binding.secondLabel.setVisibility(View.VISIBLE);
					activity.binding.thirdLabel.setVisibility(View.VISIBLE);
					activity.binding.firstLabel.setText(R.string.qr_code_location);
					activity.binding.firstInput.setHint(R.string.qr_code_location_hint);
					activity.binding.secondLabel.setText(R.string.qr_code_location_detail);
					activity.binding.secondInput.setHint(R.string.qr_code_location_detail);
					// The third label and third input get text only in type 6.
					activity.binding.thirdLabel.setText(R.string.qr_code_events_hint);
					activity.binding.thirdInput.setHint(R.string.qr_code_insert_events);
				}
				break;
			// Any mode above 6 falls back to a single text field.
			default:
				// Set modified to true
				activity.modified = true;
				// Negative modes also land here.
				if (isChecked)
				{
					// Make just first text field visible
					activity.binding.firstInput.setVisibility(View.VISIBLE);
					activity.binding.secondInput.setVisibility(View.GONE);
					activity.binding.thirdInput.setVisibility(View.GONE);
					// Clear text
					activity.binding.firstInput.setText("");
					activity.binding.secondInput.setText("");
					activity.binding.thirdInput.setText("");
					// Make just first text layout visible, changing the text and hint
					activity.binding.firstLabel.setVisibility(View.VISIBLE);
					activity.binding.secondLabel.setVisibility(View.GONE);
					activity.binding.thirdLabel.setVisibility(View.GONE);
					activity.binding.firstLabel.setText(R.string.qr_code_text);
					// Types 0 and 1 are the only ones that leave the first input hidden.
					activity.binding.firstInput.setHint(R.string.qr_code_text_hint);
				}
				break;
		}
	}
}
