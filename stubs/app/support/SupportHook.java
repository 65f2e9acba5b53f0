package app.support;

/** Stand-in for an unidentified library interface; MultiFormatHandler's methods are declared by its other interfaces. */
public interface SupportHook {
}
