/*
 * Holds one mission or conversation as loaded by MissionReader: its text, dialog lines and answers
 * in three string-keyed tables, plus the assigning source, scan, view and constraint fields, and
 * an active flag. Key "0" of the mission text table holds the description, which both the
 * two-argument constructor and setDescription write. Dialog starts at ID "0".
 */
package com.talretia.bridgecaptain.management.adventure;

import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;

public class Mission {
    
    protected Hashtable missionText = new Hashtable();
    protected Hashtable dialogText = new Hashtable();
    protected Hashtable answerText = new Hashtable();
    
    protected String name;
    protected String assigner;
    protected String fileName;
    protected int order;
    /**
     * Set to false once the mission is over, and inactive missions are left out of the list a
     * source offers.
     */
    protected boolean isActive = true;
    protected String currentDialogID = "0";
    public String scanText;
    public boolean isMessage = false;
    public String scanShip;
    public String nextMission;
    /**
     * MissionConstraint entries that the helper checks before it offers the mission.
     */
    public Vector constraints = new Vector();
    public String hailView;
    public String humanView;
    /** Creates a new instance of Mission */
    public Mission() {
    }
    
    public Mission(String name, String description) {
        this.name = name;
        missionText.put("0", description);
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getFileName() {
        return fileName;
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    public String getMissionText(String index) {
        // Appending an empty string turns a null index into the key "null".
        return (String) missionText.get(index+"");
    }
    
    public void setMissionText(String index, String description) {
        missionText.put(index, description);
    }
    
    public DialogText getDialogText(String index) {
        return (DialogText)dialogText.get(index+"");
    }
    
    public void setDialogText(String index, DialogText description) {
        dialogText.put(index, description);
    }
    
    public AnswerText getAnswerText(String index) {
        return (AnswerText)answerText.get(index+"");
    }
    
    public void setAnswerText(String index, AnswerText description) {
        answerText.put(index, description);
    }
    
    public int getOrder() {
        return order;
    }
    
    public void setOrder(int order) {
        this.order = order;
    }
    
    public String getAssigner() {
        return assigner;
    }
    
    public void setAssigner(String assigner) {
        this.assigner = assigner;
    }
    
    @SuppressWarnings("unchecked")
	public Hashtable getAllMissionDialog() {
        // Returns the live table, so any change the caller makes also changes this mission.
        return dialogText;
    }
    
    public void setDescription(String description) {
        missionText.put("0", description);
    }
    
    public String getDescription() {
        return (String) missionText.get("0");
    }
    
    public boolean isIsActive() {
        return isActive;
    }
    
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }
    
    public String getCurrentDialogID() {
        return currentDialogID;
    }
    
    public void setCurrentDialogID(String currentDialogID) {
        this.currentDialogID = currentDialogID;
    }
    
    @SuppressWarnings("unchecked")
	public Hashtable getAllMissionAnswers() {
        return answerText;
    }
    
}
