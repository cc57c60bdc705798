package screens;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.android.material.imageview.ShapeableImageView;

/** Views of the onboarding's second step (layout onb_screen_one). */
public final class ScreenOneBinding {
    public final ScrollView root;
    public final ShapeableImageView img1;
    public final ImageView img2;
    public final ImageView img3;
    public final ImageView img4;
    public final FrameLayout container1;
    public final ShapeableImageView img5;
    public final ImageView img6;
    public final ImageView img7;
    public final ImageView img8;
    public final ImageView img9;
    public final ImageView img10;
    public final ImageView img11;
    public final ImageView img12;
    public final ImageView img13;
    public final FrameLayout container2;

    /**
     * Sixteen views are stored as given. img1 and img5 are ShapeableImageViews, which also fit an
     * ImageView parameter, so swaps among img1..img13 or the two FrameLayouts compile and bind the
     * wrong view.
     */
    public ScreenOneBinding(ScrollView root, ShapeableImageView img1, ImageView img2, ImageView img3, ImageView img4,
            FrameLayout container1, ShapeableImageView img5, ImageView img6, ImageView img7, ImageView img8,
            ImageView img9, ImageView img10, ImageView img11, ImageView img12, ImageView img13,
            FrameLayout container2) {
        this.root = root;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.container1 = container1;
        this.img5 = img5;
        this.img6 = img6;
        this.img7 = img7;
        this.img8 = img8;
        this.img9 = img9;
        this.img10 = img10;
        this.img11 = img11;
        this.img12 = img12;
        this.img13 = img13;
        this.container2 = container2;
    }

    /**
     * Returns the same object as the public root field.
     */
    public ScrollView getRoot() {
        return root;
    }
}
