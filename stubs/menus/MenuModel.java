package menus;

import holders.CallbackHolder;

/** Stand-in for appcompat's MenuBuilder: the menu and its callback. */
public class MenuModel {
    public final CallbackHolder callbackHolder;

    public MenuModel(CallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }
}
