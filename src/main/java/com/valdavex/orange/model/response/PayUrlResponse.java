/*
 * Holds two payment URL strings, with getters only and no setters.
 */
package com.valdavex.orange.model.response;

public class PayUrlResponse {

    private String aliURL;
    private String wxURL;

    public String getAliURL() {
        return aliURL;
    }

    public String getWxURL() {
        return wxURL;
    }
}
