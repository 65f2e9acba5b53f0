/** Stand-in for the Alliance SSP SDK's ad wrapper. */
package adwrap;

import com.alliance.ssp.ad.bean.SAAllianceAdData;

public class AdDataWrapper {
    public SAAllianceAdData adData;
}
