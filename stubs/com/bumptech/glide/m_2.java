/* Stand-in for Glide's RequestManager lifecycle hook (library internal that the app never runs). */
package com.bumptech.glide;

public class m_2 {
    public Lifecycle c;

    public interface Lifecycle {
        void f(m_2 listener);
    }
}
