package app.premium.purchase;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import providers.ValueProvider;

public final class GiftColorFilterProvider implements ValueProvider {
    public final int color;

    public GiftColorFilterProvider(int color) {
        this.color = color;
    }

    @Override
    public PorterDuffColorFilter getValue() {
        return new PorterDuffColorFilter(
                color, PorterDuff.Mode.SRC_ATOP
        );
    }
}
