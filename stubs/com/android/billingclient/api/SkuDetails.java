// Stand-in for Play Billing's SkuDetails: the store's product JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject json;

    public SkuDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String getSku() {
        return json.optString("productId");
    }
}
