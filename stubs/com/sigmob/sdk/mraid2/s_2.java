package com.sigmob.sdk.mraid2;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.ClickCommon;

import org.json.JSONObject;

/** Stand-in for a Sigmob MRAID internal (R8 name s): records the calls it gets. */
public class s_2 {
    public static Object[] last;

    public static void q(BaseAdUnit adUnit, ClickCommon click, JSONObject json, Object entity) {
        last = new Object[] {adUnit, click, json, entity};
    }
}
