// Stand-in for datatransport's LogEventDropped.Reason (library internal, never run by the app).
package f2;

public enum c_2 {
    MAX_RETRIES_REACHED, INVALID_PAYLOD
}
