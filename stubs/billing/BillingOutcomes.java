/* Stand-in for the Play Billing client's internal result constants (library internal that the app never runs). */
package billing;

public class BillingOutcomes {
    public static BillingOutcome TIMEOUT;
}
