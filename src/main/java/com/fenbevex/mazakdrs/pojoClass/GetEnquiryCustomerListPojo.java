/*
 * Holds the customer list that a server reply returns under "Table". Gson builds one
 * GetENQCustTable row per element, each with a numeric id and a display name, and callers reach
 * the rows through getTable.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetEnquiryCustomerListPojo implements Serializable {

    @SerializedName("Table")
    @Expose
    ArrayList<GetENQCustTable> Table;

    public ArrayList<GetENQCustTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<GetENQCustTable> table) {
        Table = table;
    }

    public class GetENQCustTable implements Serializable{
        /**
         * A missing CustId leaves 0 because the field is a primitive int, and a missing CustName
         * leaves null.
         */
        @SerializedName("CustId")
        @Expose
        int CustId;

        @SerializedName("CustName")
        @Expose
        String CustName;


        public int getCustId() {
            return CustId;
        }

        public void setCustId(int custId) {
            CustId = custId;
        }

        public String getCustName() {
            return CustName;
        }

        public void setCustName(String custName) {
            CustName = custName;
        }
    }
}
