/*
 * Holds the JSON reply of that request. Gson fills message from the MESSAGE key and data from the
 * DATA key, as a list of Moreapp_data.
 */
package com.cymelia.pdfeditor.My_Ads.moregetdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class More_app {
    @SerializedName("MESSAGE")
    private String message;

    /**
     * Stays null when the reply has no DATA key.
     */
    @SerializedName("DATA")
    private List<Moreapp_data> data = null;


    public List<Moreapp_data> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<Moreapp_data> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
