/* Stand-in for Material's BottomSheetBehavior internals (library internal that the app never runs). */
package libstub.material;

import drag.DragHelper;
import shape.ShapeBackground;

public class BottomSheetBehavior {
    public ShapeBackground i;
    public DragHelper M;
    public int L;

    public void D(int state) {}
}
