/*
 * Parses a "Table" array into EnqNoByCustPojo rows, each holding an enquiry id and number as ints,
 * and returns them through getTable. A reply without "Table" leaves the list null.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetEnqNoByCustomerPojo implements Serializable {

    @SerializedName("Table")
    @Expose
    ArrayList<EnqNoByCustPojo> Table;

    public ArrayList<EnqNoByCustPojo> getTable() {
        return Table;
    }

    public void setTable(ArrayList<EnqNoByCustPojo> table) {
        Table = table;
    }

    public class EnqNoByCustPojo implements Serializable {
        @SerializedName("EnquiryId")
        @Expose
        int EnquiryId;

        /**
         * EnquiryNo is an int here, while other row classes in this package read the same key as a
         * String. Values taken from those classes need conversion before they can be compared with
         * this one.
         */
        @SerializedName("EnquiryNo")
        @Expose
        int EnquiryNo;

        public int getEnquiryId() {
            return EnquiryId;
        }

        public void setEnquiryId(int enquiryId) {
            EnquiryId = enquiryId;
        }

        public int getEnquiryNo() {
            return EnquiryNo;
        }

        public void setEnquiryNo(int enquiryNo) {
            EnquiryNo = enquiryNo;
        }
    }
}
