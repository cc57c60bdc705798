/*
 * complete stores the result and passes it to the callback, then completes the next link with true
 * rather than the result.
 */
package app.listeners;

public final class ResultChain {
    public ResultCallback callback;

    public ResultChain next;

    public Object result;

    // Execute result and callbacks (if any)
    public final void complete(Object result) {
        this.result = result;

        ResultChain next = this.next;

        ResultCallback callback = this.callback;
        // Without a callback, the result is only stored and the chain stops here.
        if (callback != null) {
            callback.onSuccess(result);

            if (next != null) {
                next.complete(true);
            }
        }
    }
}
