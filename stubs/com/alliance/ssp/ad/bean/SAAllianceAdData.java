/** Stand-in for the Alliance SSP SDK's ad bean. */
package com.alliance.ssp.ad.bean;

public class SAAllianceAdData {
    public String crequestid, adtype, istesting, payload, sposid, spostype, restype, price, loadtype;
    public Material material;

    public String getCrequestid() { return crequestid; }
    public String getAdtype() { return adtype; }
    public String getIstesting() { return istesting; }
    public String getPayload() { return payload; }
    public String getSposid() { return sposid; }
    public String getSpostype() { return spostype; }
    public String getRestype() { return restype; }
    public String getPrice() { return price; }
    public Material getMaterial() { return material; }
    public String getLoadtype() { return loadtype; }
}
