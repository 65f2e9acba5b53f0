/** The Alliance SDK's log mode setting under the name DownloadUtils uses; see sdk.SdkSettings. */
package core;

public class SdkConfig extends sdk.SdkSettings {
}
