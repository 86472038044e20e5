/*
 * Maps a "Table" array of enquiry numbers into NumberList rows, each an int id and an int number,
 * and returns them as the list from getTable.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetEnquiryNumberListPojo implements Serializable {

    @SerializedName("Table")
    @Expose
    ArrayList<NumberList> Table;

    public ArrayList<NumberList> getTable() {
        return Table;
    }

    public void setTable(ArrayList<NumberList> table) {
        Table = table;
    }

    public class NumberList implements Serializable{
        @SerializedName("EnquiryId")
        @Expose
        int EnquiryId;

        /**
         * Parsed as a primitive int: a missing key gives 0, and a JSON number outside the int
         * range makes Gson's parsing fail.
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
