/*
 * Single-method callback that receives one selected Modelo.
 */
package listeners;

import com.melbenia.businesscard.Entidades.Modelo;

public interface ModeloSelectionListener
{
	void onModeloSelected(Modelo modelo);
}
