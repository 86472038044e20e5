/*
 * Carries one daily report's fields as strings, with a getter and setter for each.
 * DailyReport_Adapter reads them to label a list row, to fill the extras of the edit screen's
 * intent, and to parse the report id for the expense screen.
 */
package com.fenbevex.mazakdrs;

public class DailyReportDetails_Pojo {

	  /**
	   * Must be decimal integer text, such as "42", because the expense button parses it with
	   * Integer.parseInt, which throws on null or non-numeric input.
	   */
	  private String DailyReportId ;
      /**
       * Shown in the row and sent unchanged under "ReportDate".
       */
      private String ReportDate;
      /**
       * Sent to the edit screen under the extra key "EnggName"; EngineerName is what the row
       * shows.
       */
      private String EngineerId;
      private String EngineerName;
      private String ReportDate1;
      private String ProjectId;
      private String ProjectName;
      private String ActivityId;
      private String ActivityName;
      /**
       * Hours stay as text and are printed unchanged, so a null value appears in the row as "null"
       * after string concatenation.
       */
      private String ActivityHours;
      private String TrainingHours;
      private String TravelHours;
      /**
       * Sent to the edit screen under the short key "Estm".
       */
      private String EstimatedEndDate;
      private String ActEndDate;
      private String Notes; 
	  private String ProjectStatusId;
      /**
       * Shown as "Waiting Hours" in the row and sent under "WaitingHours".
       */
      private String WaitingHours;
      private String ProjectStatus;
      /**
       * Sent to the edit screen under the extra key "SrNoId".
       */
      private String ProjectMachineDtlId;

    public String getWaitingHours() {
        return WaitingHours;
    }

    public void setWaitingHours(String waitingHours) {
        WaitingHours = waitingHours;
    }

    public String getDailyReportId() {
		return DailyReportId;
	}
	public void setDailyReportId(String dailyReportId) {
		DailyReportId = dailyReportId;
	}
	public String getReportDate() {
		return ReportDate;
	}
	public void setReportDate(String reportDate) {
		ReportDate = reportDate;
	}
	public String getEngineerId() {
		return EngineerId;
	}
	public void setEngineerId(String engineerId) {
		EngineerId = engineerId;
	}
	public String getEngineerName() {
		return EngineerName;
	}
	public void setEngineerName(String engineerName) {
		EngineerName = engineerName;
	}
	public String getProjectId() {
		return ProjectId;
	}
	public void setProjectId(String projectId) {
		ProjectId = projectId;
	}
	public String getProjectName() {
		return ProjectName;
	}
	public void setProjectName(String projectName) {
		ProjectName = projectName;
	}
	public String getActivityId() {
		return ActivityId;
	}
	public void setActivityId(String activityId) {
		ActivityId = activityId;
	}
	public String getActivityName() {
		return ActivityName;
	}
	public void setActivityName(String activityName) {
		ActivityName = activityName;
	}
	public String getActivityHours() {
		return ActivityHours;
	}
	public void setActivityHours(String activityHours) {
		ActivityHours = activityHours;
	}
	public String getTrainingHours() {
		return TrainingHours;
	}
	public void setTrainingHours(String trainingHours) {
		TrainingHours = trainingHours;
	}
	public String getTravelHours() {
		return TravelHours;
	}
	public void setTravelHours(String travelHours) {
		TravelHours = travelHours;
	}
	public String getEstimatedEndDate() {
		return EstimatedEndDate;
	}
	public void setEstimatedEndDate(String estimatedEndDate) {
		EstimatedEndDate = estimatedEndDate;
	}
	public String getActEndDate() {
		return ActEndDate;
	}
	public void setActEndDate(String actEndDate) {
		ActEndDate = actEndDate;
	}
	public String getNotes() {
		return Notes;
	}
	public void setNotes(String notes) {
		Notes = notes;
	}
	public String getProjectStatusId() {
		return ProjectStatusId;
	}
	public void setProjectStatusId(String projectStatusId) {
		ProjectStatusId = projectStatusId;
	}
	public String getReportDate1() {
		return ReportDate1;
	}
	public void setReportDate1(String reportDate1) {
		ReportDate1 = reportDate1;
	}
	public String getProjectStatus() {
		return ProjectStatus;
	}
	public void setProjectStatus(String projectStatus) {
		ProjectStatus = projectStatus;
	}

	public String getProjectMachineDtlId() {
		return ProjectMachineDtlId;
	}

	public void setProjectMachineDtlId(String projectMachineDtlId) {
		ProjectMachineDtlId = projectMachineDtlId;
	}

	/**
	 * Sent to the edit screen under "CustId"; declaring it after the other fields has no effect on
	 * behavior.
	 */
	private String CustID;

	public String getCustID() {
		return CustID;
	}

	public void setCustID(String custID) {
		CustID = custID;
	}
}
