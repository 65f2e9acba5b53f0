package S4;

/** Stand-in for uni-ad's privacy-config interface, which the SDK asks before it uses a device feature. */
public interface MathUtils {
    boolean isCanUseLocation();
}
