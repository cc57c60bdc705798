/*
 * Supplies a Lottie dynamic-property value that tints animation layers with one fixed ARGB color
 * held in the color field.
 */
package app.premium.purchase;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public final class GiftColorFilterProvider implements SimpleLottieValueCallback<ColorFilter> {
    public final int color;

    public GiftColorFilterProvider(int color) {
        this.color = color;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        // SRC_ATOP paints the color only where the layer already has pixels, which keeps its shape
        // and alpha; a new filter object is built for every frame request.
        return new PorterDuffColorFilter(
                color, PorterDuff.Mode.SRC_ATOP
        );
    }
}
