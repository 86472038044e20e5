/*
 * Declares the JSON keys of one scheduled entry for Gson: date, enqNo, component, drawing,
 * machines, status, hourse and activity. It has no accessors, so only Gson or code in this package
 * can read the package-private fields.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewViewScheduledPojo implements Serializable {
    @SerializedName("date")
    @Expose
    String date;

    @SerializedName("enqNo")
    @Expose
    int enqNo;

    @SerializedName("component")
    @Expose
    String component;

    @SerializedName("drawing")
    @Expose
    String drawing;

    @SerializedName("machines")
    @Expose
    String machines;

    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("hourse")
    @Expose
    String hourse;

    @SerializedName("activity")
    @Expose
    String activity;
}
