/* Stand-in for the Play Billing client's internal connection timeout task (library internal that the app never runs). */
package billing;

public class BillingTask {
    public BillingConnection client;

    public void notifySetupFinished(BillingOutcome outcome) {}
}
