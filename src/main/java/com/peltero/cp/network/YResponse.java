package com.peltero.cp.network;

import com.google.gson.JsonElement;

/**
 * The gateway's reply body as Retrofit reads it: state SUCCESS with the business result, or
 * FAILURE with the error.
 */
public class YResponse {
    /**
     * Filled by Gson. result and error stay null when the body leaves them out.
     */
    String state;
    JsonElement result;
    JsonElement error;
}
