package app.common;

/** Stand-in for a map constructor (Gson's ObjectConstructor for a sorted map). */
public interface CommonHook {
    Object createMap();
}
