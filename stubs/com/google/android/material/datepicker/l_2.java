/* Stand-in for a Material date picker internal (library internal that the app never runs). */
package com.google.android.material.datepicker;

public class l_2 {
    public void g() {}
}
