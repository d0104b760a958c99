package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.ui.ScreenComponent;

/**
 * Base class for the screen managers.
 * Each manager owns its buttons, organised in named groups, and shows or
 * hides them as it is activated or deactivated.
 */

public  abstract class Manager  {

	protected boolean isActive = false;
	
	Vector buttons = new Vector();
	public String defaultGroup = "DEFAULT";
	public String currentGroup = null;
	Hashtable buttonGroups = new Hashtable();
	
	BridgeScreen parent;
	public Manager() {
		
	}
	public Manager(BridgeScreen parent) {
		this.parent = parent;
	}
	public void setParent(BridgeScreen parent){
		this.parent = parent;
	}
	
	public void notifyClickEvent(int x, int y){
		//do nothing
	}

	public boolean isIsActive() {
		return isActive;
	}

	/**
	 * Deactivating hides this manager's buttons. Activating shows the last group used, falling
	 * back to defaultGroup the first time.
	 */
	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
		
		if(!isActive){
			//hide all the buttons
			if(buttons.size() > 0){
				clearAllButtons();
			}
			
		}else{
			//see the last group
			if(currentGroup == null){
				currentGroup = defaultGroup;
				showButtonGroup(defaultGroup);
			}else{
				showButtonGroup(currentGroup);
			}
			

		}
		
	}
	

	public void clearAllButtons(){
		for(int i =0; i < buttons.size(); i++){
				((ScreenComponent)buttons.elementAt(i)).setVisible(false);
		}
	}
	/**
	 * Hides everything first, so only the named group is visible. The name must be registered in
	 * buttonGroups, or group is null.
	 */
	public void showButtonGroup(String groupName){
		clearAllButtons();
		Vector group = (Vector)buttonGroups.get(groupName);
		for(int i =0; i < group.size(); i++){
				((ScreenComponent)group.elementAt(i)).setVisible(true);
		}
	}

	public abstract void init();
	public abstract void process();
	public abstract void render(Graphics g);

}
