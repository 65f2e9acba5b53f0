/** Stand-in for the Alliance SDK's log mode setting (read only). */
package sdk;

public class SdkSettings {
    public static int mode;
}
