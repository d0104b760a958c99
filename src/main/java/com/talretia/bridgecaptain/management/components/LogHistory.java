/*
 * Holds one log line with an optional type and a fade counter.
 */
package com.talretia.bridgecaptain.management.components;

import com.talretia.cell.tools.StringHelper;

public class LogHistory {

	public String type="";
	
	public String message="";
	
	public int fade=255;
	
	public LogHistory() {
		
	}
	
	public LogHistory(String message) {
		// "alert::Hull low" gives type "alert" and message "Hull low"; any parts past the second
		// are dropped.
		String[] msgParts = StringHelper.parseList(message, "::");
		if(msgParts.length==1){
			this.message=msgParts[0];
		}
		if(msgParts.length>1){
			type=msgParts[0];
			this.message=msgParts[1];
		}
	}
	
	public int getFade(){
		fade--;
		if(fade<=0){
			fade=0;
		}
		return fade;
	}
	
}
