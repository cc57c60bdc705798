package helpers;

/**
 * Carries the application to the product-details callback.
 */
public final class ProductQueryHolder {
    /**
     * Not final, so it can be reassigned after construction.
     */
    public Object app;

    public ProductQueryHolder(Object app) {
        this.app = app;
    }
}
