// Stand-in for datatransport's Priority (library internal, never run by the app).
package datatransport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
