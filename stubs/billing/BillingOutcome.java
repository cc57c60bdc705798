/* Stand-in for the Play Billing client's internal BillingResult (library internal that the app never runs). */
package billing;

public class BillingOutcome {
}
