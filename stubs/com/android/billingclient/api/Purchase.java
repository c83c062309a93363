// Stand-in for Play Billing's Purchase: the store's purchase JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public ArrayList<String> a() {
        ArrayList<String> productIds = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) productIds.add(ids.optString(i));
        } else if (c.has("productId")) {
            productIds.add(c.optString("productId"));
        }
        return productIds;
    }
}
