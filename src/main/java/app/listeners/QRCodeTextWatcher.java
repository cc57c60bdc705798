/*
 * Marks an editing screen as changed whenever its text changes; only onTextChanged does any work,
 * and the other callbacks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.melbenia.businesscard.Cartao.EditarInformacoesActivity;
import com.melbenia.businesscard.QRCodeActivity;

import base.AppCompatBaseActivity;

public final class QRCodeTextWatcher implements TextWatcher
{
	public final int mode;
	/**
	 * Its class must match mode: a QRCodeActivity for 0, an EditarInformacoesActivity otherwise,
	 * or the cast in onTextChanged throws ClassCastException.
	 */
	public final AppCompatBaseActivity host;

	public QRCodeTextWatcher(AppCompatBaseActivity activity, int type)
	{
		super();
		this.mode = type;
		this.host = activity;
	}

	@Override
	public void afterTextChanged(Editable text)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence seq, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count)
	{
		// TextWatcher also fires for text set from code, such as the clearing done when the QR
		// type changes, so those changes count as edits too.
		switch (mode)
		{
			case 0:
			{
				((QRCodeActivity) host).modified = true;
				return;
			}
			default:
			{
				((EditarInformacoesActivity) host).hasChanges = true;
			}
		}
	}

	private void ignoreAfterText(@SuppressWarnings("unused") Editable text)
	{
	}

	private void ignoreAfterTextEdit(@SuppressWarnings("unused") Editable text)
	{
	}

	private void ignoreBeforeText(@SuppressWarnings({"unused", "SameParameterValue"}) int start,
			@SuppressWarnings({"unused", "SameParameterValue"}) int count,
			@SuppressWarnings({"unused", "SameParameterValue"}) int after,
			@SuppressWarnings("unused") CharSequence seq)
	{
	}

	private void ignoreBeforeTextEdit(@SuppressWarnings({"unused", "SameParameterValue"}) int start,
			@SuppressWarnings({"unused", "SameParameterValue"}) int count,
			@SuppressWarnings({"unused", "SameParameterValue"}) int after,
			@SuppressWarnings("unused") CharSequence seq)
	{
	}
}
