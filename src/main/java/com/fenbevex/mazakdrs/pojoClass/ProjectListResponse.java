/*
 * Gson fills one list of rows, each pairing a project id with a combined customer-and-project
 * label.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetCustAndProjectAlias: one row per project, named "customer - project".
 */
public class ProjectListResponse {

    @SerializedName("Table")
    @Expose
    private List<Table> table = null;

    public List<Table> getTable() {
        return table;
    }

    public class Table {

        /**
         * Primitive int, so a missing key leaves 0 instead of null; 0 cannot be told apart from a
         * real id of 0.
         */
        @SerializedName("ProjectId")
        @Expose
        private int projectId;
        @SerializedName("CustProtAlias")
        @Expose
        private String custProtAlias;

        public int getProjectId() {
            return projectId;
        }

        public String getCustProtAlias() {
            return custProtAlias;
        }
    }
}
