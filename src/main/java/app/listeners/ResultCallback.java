/*
 * Single-method callback that receives a finished result as a plain Object.
 */
package app.listeners;

public interface ResultCallback {
    void onSuccess(Object res);
}
