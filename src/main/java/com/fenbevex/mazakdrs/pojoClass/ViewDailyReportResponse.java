/*
 * Gson reads the report list into rows of report fields. Only the report id is numeric; every
 * other value, including ids and hours, stays as the text the service sent.
 */
package com.fenbevex.mazakdrs.pojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetFilteredDailyReportDetails: the user's daily reports, ReportDate as dd/MM/yyyy.
 */
public class ViewDailyReportResponse {

    /**
     * Null when the reply has no "Table" key; callers must check before iterating.
     */
    @SerializedName("Table")
    @Expose
    private List<Table> table = null;

    public List<Table> getTable() {
        return table;
    }

    public class Table {

        @SerializedName("DailyReportId")
        @Expose
        private int dailyReportId;
        @SerializedName("ReportDate")
        @Expose
        private String reportDate;
        @SerializedName("EngineerId")
        @Expose
        private String engineerId;
        @SerializedName("EngineerName")
        @Expose
        private String engineerName;
        @SerializedName("ProjectName")
        @Expose
        private String projectName;
        @SerializedName("CustName")
        @Expose
        private String custName;
        @SerializedName("MachineSrNo")
        @Expose
        private String machineSrNo;
        /**
         * Kept as a String although CustoAndActiName.Table holds the activity id as Integer, so
         * matching the two needs a conversion: String.valueOf(3) gives "3", which equals this
         * value only when the service sent exactly "3".
         */
        @SerializedName("ActivityId")
        @Expose
        private String activityId;
        @SerializedName("ActivityName")
        @Expose
        private String activityName;
        /**
         * The hour values are text; any sum or comparison must parse them first, for example "1.5"
         * into 1.5, and a null or empty value must be handled before parsing.
         */
        @SerializedName("ActivityHours")
        @Expose
        private String activityHours;
        @SerializedName("TravelHours")
        @Expose
        private String travelHours;
        @SerializedName("WaitingHours")
        @Expose
        private String waitingHours;
        @SerializedName("TrainingHours")
        @Expose
        private String trainingHours;
        @SerializedName("EstimatedEndDate")
        @Expose
        private String estimatedEndDate;
        @SerializedName("Notes")
        @Expose
        private String notes;
        @SerializedName("Fixture")
        @Expose
        private String fixture;
        @SerializedName("Tooling")
        @Expose
        private String tooling;
        @SerializedName("OtherRef")
        @Expose
        private String otherRef;
        /**
         * A String; ExpenseReportActivity reads its "Type" extra with getString, so the value can
         * be passed to it unchanged.
         */
        @SerializedName("Type")
        @Expose
        private String type;

        public int getDailyReportId() {
            return dailyReportId;
        }

        public String getReportDate() {
            return reportDate;
        }

        public String getEngineerId() {
            return engineerId;
        }

        public String getEngineerName() {
            return engineerName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getCustName() {
            return custName;
        }

        public String getMachineSrNo() {
            return machineSrNo;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityHours() {
            return activityHours;
        }

        public String getTravelHours() {
            return travelHours;
        }

        public String getWaitingHours() {
            return waitingHours;
        }

        public String getTrainingHours() {
            return trainingHours;
        }

        public String getEstimatedEndDate() {
            return estimatedEndDate;
        }

        public String getNotes() {
            return notes;
        }

        public String getFixture() {
            return fixture;
        }

        public String getTooling() {
            return tooling;
        }

        public String getOtherRef() {
            return otherRef;
        }

        public String getType() {
            return type;
        }
    }
}
