/* Stand-in for Material's MaterialShapeDrawable (library internal that the app never runs). */
package shape;

public class ShapeBackground {
    public void setInterpolation(float interpolation) {}
}
