// Stand-in for datatransport's LogEventDropped.Reason (library internal, never run by the app).
package datatransport;

public enum DropReason {
    MAX_RETRIES_REACHED, INVALID_PAYLOD
}
