/** Stand-in for the Alliance SSP SDK's creative bean. */
package com.alliance.ssp.ad.bean;

import java.util.List;

public class Material {
    public String ldptype, deeplink, desc, ldp, videourl, tempid, iconurl;
    public List<String> imgurl;

    public String getLdptype() { return ldptype; }
    public String getDeeplink() { return deeplink; }
    public String getDesc() { return desc; }
    public String getLdp() { return ldp; }
    public String getVideourl() { return videourl; }
    public List<String> getImgurl() { return imgurl; }
    public String getTempid() { return tempid; }
    public String getIconurl() { return iconurl; }
}
