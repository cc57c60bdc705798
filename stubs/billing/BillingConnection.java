/* Stand-in for the Play Billing client's internal BillingClientImpl (library internal that the app never runs). */
package billing;

public class BillingConnection {
    public void setState(int state) {}

    public void logResult(int reason, int type, BillingOutcome outcome) {}
}
