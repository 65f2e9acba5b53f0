package menuviews;

import android.view.View;
import menus.MenuModel;

/** Stand-in for appcompat's ActionMenuPresenter: its menu, menu view, shown popup and pending open. */
public class OverflowPresenter {
    public MenuModel menu;
    public View menuView;
    public PopupWindowController postedPopup;
    public Runnable pendingOpen;
}
