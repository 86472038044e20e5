/*
 * Carries a Gson-parsed "Table" array of activities for callers that walk getTable; each row holds
 * a numeric id, a name and a CustomerOffice string. If the reply has no "Table" key the list stays
 * null, so callers need a null check before iterating.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetActivityListPojo implements Serializable {
    @SerializedName("Table")
    @Expose
    ArrayList<TableActivity> Table;

    public ArrayList<TableActivity> getTable() {
        return Table;
    }

    public void setTable(ArrayList<TableActivity> table) {
        Table = table;
    }

    public class TableActivity implements Serializable {
        /**
         * ActivityId is a primitive int, so a row without this key keeps the default 0 rather than
         * null.
         */
        @SerializedName("ActivityId")
        @Expose
        int ActivityId;

        @SerializedName("ActivityName")
        @Expose
        String ActivityName;

        @SerializedName("CustomerOffice")
        @Expose
        String CustomerOffice;

        public int getActivityId() {
            return ActivityId;
        }

        public void setActivityId(int activityId) {
            ActivityId = activityId;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String activityName) {
            ActivityName = activityName;
        }

        public String getCustomerOffice() {
            return CustomerOffice;
        }

        public void setCustomerOffice(String customerOffice) {
            CustomerOffice = customerOffice;
        }
    }
}
