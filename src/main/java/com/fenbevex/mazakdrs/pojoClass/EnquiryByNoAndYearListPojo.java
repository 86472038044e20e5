/*
 * Holds a parsed server reply whose JSON object has a "Table" array. Gson fills the list with one
 * TableEnq per row, and each row carries an enquiry's id and number together with its customer's
 * id and name. Callers read the rows through getTable and the row getters. Nothing here checks or
 * transforms the values.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EnquiryByNoAndYearListPojo implements Serializable {

    @SerializedName("Table")
    @Expose
    ArrayList<TableEnq> Table;

    public ArrayList<TableEnq> getTable() {
        return Table;
    }

    public void setTable(ArrayList<TableEnq> table) {
        Table = table;
    }

    /**
     * This is a non-static inner class, so each row keeps a hidden reference to its wrapper; Java
     * serialization of a row also writes that wrapper, which works because the wrapper is
     * Serializable too.
     */
    public class TableEnq implements Serializable{
        @SerializedName("EnquiryId")
        @Expose
        int EnquiryId;

        @SerializedName("EnquiryNo")
        @Expose
        String EnquiryNo;

        @SerializedName("CustId")
        @Expose
        int CustId;

        @SerializedName("CustName")
        @Expose
        String CustName;


        public int getEnquiryId() {
            return EnquiryId;
        }

        public void setEnquiryId(int enquiryId) {
            EnquiryId = enquiryId;
        }

        public String getEnquiryNo() {
            return EnquiryNo;
        }

        public void setEnquiryNo(String enquiryNo) {
            EnquiryNo = enquiryNo;
        }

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
