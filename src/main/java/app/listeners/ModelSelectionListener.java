package app.listeners;

import com.melbenia.businesscard.Entidades.Modelo;

public interface ModelSelectionListener
{
	/**
	 * Called with the model the user picked.
	 */
	void onModelSelected(Modelo modelo);
}
