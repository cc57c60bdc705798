/* Stand-in for androidx.appcompat's ListPopupWindow internals (library internal that the app never runs). */
package popup;

public class PopupListWindow {
    public PopupDropDownList dropDownList;
}
