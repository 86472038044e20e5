/*
 * Holds one activity's id and display name as plain strings; Activity_Adapter shows the name, and
 * text containing "null" becomes a placeholder row.
 */
package com.fenbevex.mazakdrs;

public class Activity_Pojo {
private String  ActivityId ;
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
private String  ActivityName ;
}
