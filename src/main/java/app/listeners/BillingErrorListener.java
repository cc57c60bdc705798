package app.listeners;

/**
 * @noinspection ALL
 */
public interface BillingErrorListener
{
	/**
	 * Receives the text of a billing error.
	 */
	void onError(String message);
}
