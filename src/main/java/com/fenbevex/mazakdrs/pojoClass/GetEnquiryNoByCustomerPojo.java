/*
 * Parses a "Table" array of enquiries into EnqNoByCustTable rows, each holding an enquiry id and
 * its number as text, which callers read through getTable.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetEnquiryNoByCustomerPojo implements Serializable {

    @SerializedName("Table")
    @Expose
    ArrayList<EnqNoByCustTable> Table;

    public ArrayList<EnqNoByCustTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<EnqNoByCustTable> table) {
        Table = table;
    }

    public class EnqNoByCustTable implements Serializable {
        /**
         * EnquiryId is a boxed Integer, so a row without it gives null rather than 0. Unboxing the
         * result of getEnquiryId() into an int then throws NullPointerException.
         */
        @SerializedName("EnquiryId")
        @Expose
        Integer EnquiryId;

        /**
         * The number is text here, unlike the int EnquiryNo in GetEnqNoByCustomerPojo.
         */
        @SerializedName("EnquiryNo")
        @Expose
        String EnquiryNo;

        public Integer getEnquiryId() {
            return EnquiryId;
        }

        public void setEnquiryId(Integer enquiryId) {
            EnquiryId = enquiryId;
        }

        public String getEnquiryNo() {
            return EnquiryNo;
        }

        public void setEnquiryNo(String enquiryNo) {
            EnquiryNo = enquiryNo;
        }
    }
}
