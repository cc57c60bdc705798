/* Stand-in for androidx.appcompat's DropDownListView (library internal that the app never runs). */
package popup;

public class PopupDropDownList {
    public void setListSelectionHidden(boolean hidden) {}
}
