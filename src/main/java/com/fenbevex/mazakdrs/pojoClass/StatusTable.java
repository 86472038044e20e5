/*
 * Gson maps one status row into an int id and its display text.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One enquiry status row of GetCustomerStatusPojo.
 */
public class StatusTable {

    @SerializedName("EnquiryStatusId")
    @Expose
    private int enquiryStatusId;

    @SerializedName("EnquiryStatus")
    @Expose
    private String enquiryStatus;

    public int getEnquiryStatusId() {
        return enquiryStatusId;
    }

    public String getEnquiryStatus() {
        return enquiryStatus;
    }
}
