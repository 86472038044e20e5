/*
 * Models a web-service reply for Gson: an object whose "Table" array holds report rows. Each row
 * field is a String bound to a JSON key by @SerializedName, so the Java field name can change but
 * the annotation value must match the server key. Both classes implement Serializable, so a parsed
 * reply or its rows can be put into an intent or bundle. Setters are plain assignments with no
 * checks.
 */
package com.fenbevex.mazakdrs.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OldViewReportPojo implements Serializable{
    @Expose
    @SerializedName("Table")
    ArrayList<OldViewReportTable> Table;



    public ArrayList<OldViewReportTable> getTable() {
        return Table;
    }

    public void setTable(ArrayList<OldViewReportTable> table) {
        Table = table;
    }

    /**
     * A non-static inner class, so it is serialized along with its outer OldViewReportPojo
     * instance. That works because the outer class is also Serializable.
     */
    public class OldViewReportTable implements Serializable {
        @Expose
        @SerializedName("ActEndDate")
        String ActEndDate;
        /**
         * Hours are kept as text. If the server sends a JSON number such as 2.5, Gson's String
         * handling stores it as "2.5" rather than failing.
         */
        @Expose
        @SerializedName("ActivityHours")
        String ActivityHours;
        @Expose
        @SerializedName("ActivityId")
        String ActivityId;
        @Expose
        @SerializedName("ActivityName")
        String ActivityName;
        @Expose
        @SerializedName("CustID")
        String CustID;
        @Expose
        @SerializedName("DailyReportId")
        String DailyReportId;
        @Expose
        @SerializedName("EngineerId")
        String EngineerId;
        @Expose
        @SerializedName("EngineerName")
        String EngineerName;
        @Expose
        @SerializedName("EstimatedEndDate")
        String EstimatedEndDate;
        @Expose
        @SerializedName("Notes")
        String Notes;
        @Expose
        @SerializedName("ProjectId")
        String ProjectId;
        @Expose
        @SerializedName("ProjectMachineDtlId")
        String ProjectMachineDtlId;
        @Expose
        @SerializedName("ProjectName")
        String ProjectName;
        @Expose
        @SerializedName("ProjectStatus")
        String ProjectStatus;
        @Expose
        @SerializedName("ProjectStatusId")
        String ProjectStatusId;
        /**
         * "ReportDate" and "ReportDate1" are separate keys. Each is copied as-is with no date
         * parsing, so its format is whatever the server sends.
         */
        @Expose
        @SerializedName("ReportDate")
        String ReportDate;
        @Expose
        @SerializedName("ReportDate1")
        String ReportDate1;
        @Expose
        @SerializedName("TrainingHours")
        String TrainingHours;
        @Expose
        @SerializedName("TravelHours")
        String TravelHours;

        /**
         * Getters return the raw parsed value, which is null when the key was absent.
         */
        public String getDailyReportId() {
            return DailyReportId;
        }

        public void setDailyReportId(String dailyReportId) {
            DailyReportId = dailyReportId;
        }

        public String getActEndDate() {
            return ActEndDate;
        }

        public void setActEndDate(String actEndDate) {
            ActEndDate = actEndDate;
        }

        public String getEstimatedEndDate() {
            return EstimatedEndDate;
        }

        public void setEstimatedEndDate(String estimatedEndDate) {
            EstimatedEndDate = estimatedEndDate;
        }

        public String getTravelHours() {
            return TravelHours;
        }

        public void setTravelHours(String travelHours) {
            TravelHours = travelHours;
        }

        public String getTrainingHours() {
            return TrainingHours;
        }

        public void setTrainingHours(String trainingHours) {
            TrainingHours = trainingHours;
        }

        public String getActivityHours() {
            return ActivityHours;
        }

        public void setActivityHours(String activityHours) {
            ActivityHours = activityHours;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String activityName) {
            ActivityName = activityName;
        }

        public String getActivityId() {
            return ActivityId;
        }

        public void setActivityId(String activityId) {
            ActivityId = activityId;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String projectName) {
            ProjectName = projectName;
        }

        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        public String getEngineerName() {
            return EngineerName;
        }

        public void setEngineerName(String engineerName) {
            EngineerName = engineerName;
        }

        public String getEngineerId() {
            return EngineerId;
        }

        public void setEngineerId(String engineerId) {
            EngineerId = engineerId;
        }

        public String getReportDate() {
            return ReportDate;
        }

        public void setReportDate(String reportDate) {
            ReportDate = reportDate;
        }

        public String getProjectStatus() {
            return ProjectStatus;
        }

        public void setProjectStatus(String projectStatus) {
            ProjectStatus = projectStatus;
        }

        public String getReportDate1() {
            return ReportDate1;
        }

        public void setReportDate1(String reportDate1) {
            ReportDate1 = reportDate1;
        }

        public String getProjectStatusId() {
            return ProjectStatusId;
        }

        public void setProjectStatusId(String projectStatusId) {
            ProjectStatusId = projectStatusId;
        }

        public String getNotes() {
            return Notes;
        }

        public void setNotes(String notes) {
            Notes = notes;
        }

        public String getCustID() {
            return CustID;
        }

        public void setCustID(String custID) {
            CustID = custID;
        }

        public String getProjectMachineDtlId() {
            return ProjectMachineDtlId;
        }

        public void setProjectMachineDtlId(String projectMachineDtlId) {
            ProjectMachineDtlId = projectMachineDtlId;
        }

        /**
         * WaitingHours is declared after the accessors, but Gson maps fields by annotation, not by
         * position, so it is still filled from "WaitingHours".
         */
        @Expose
        @SerializedName("WaitingHours")
        String WaitingHours;

        public String getWaitingHours() {
            return WaitingHours;
        }

        public void setWaitingHours(String waitingHours) {
            WaitingHours = waitingHours;
        }
    }
}
