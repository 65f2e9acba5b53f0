/** Stand-in for the Alliance SDK's singleton holder (only null-checked). */
package config;

public class AppHolder {
    public static final AppHolder instance = new AppHolder();
}
