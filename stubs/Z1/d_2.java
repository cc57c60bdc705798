// Stand-in for datatransport's Priority (library internal, never run by the app).
package Z1;

public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
