/*
 * Receives a billing failure described only by a message string.
 */
package app.listeners;

/**
 * @noinspection ALL
 */
public interface BillingErrorListener
{
	void onBillingError(String message);
}
