package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetEnquiryStatusList: the enquiry statuses under "Table".
 */
public class GetCustomerStatusPojo {

    /**
     * Null when the reply has no "Table" key; empty when the key holds no rows.
     */
    @SerializedName("Table")
    @Expose
    private List<StatusTable> table = null;

    public List<StatusTable> getTable() {
        return table;
    }
}
