package keyboard;

/** Stand-in for super_keyboard's keyboard status. */
public enum KeyboardStatus {
    Open
}
