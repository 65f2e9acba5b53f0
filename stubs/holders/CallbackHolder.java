package holders;

import java.util.function.Consumer;
import menus.MenuModel;

/** Stand-in for androidx's holder of one callback (the font-callback adapter, MenuBuilder's mode callback). */
public class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }

    /** Tells the menu callback that the menu's mode changed. */
    @SuppressWarnings("unchecked")
    public void dispatch(MenuModel menu) {
        ((Consumer<Object>) callback).accept(menu);
    }
}
