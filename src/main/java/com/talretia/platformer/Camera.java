/*
 * Scene object that acts as a camera with a type, an order, a block name and a scale factor.
 * Moving it by an absolute target or by a delta shifts every child by the same amount, so children
 * keep their offsets from the camera. readScript and writeScript map it to and from a script table
 * using the keys NAME, ORDER, POSITION, SPEED, TYPE and PATH. currentCamera stays null until
 * attachCurrentCamera is called, so runCommand("show") needs that call first.
 */
package com.talretia.platformer;

import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.StringHelper;
import com.talretia.platformer.character.Object2D;

public class Camera extends Object2D {
	protected String cameraType;
	protected int order = 0;
	public String blockName = "";

	


	/**
	 * Multiplier used only by the scaled position getters; it starts at 1, so by default the
	 * scaled position equals the bounds position.
	 */
	float cameraScale = 1f;
	public float getCameraScale() {
		return cameraScale;
	}
	public void setCameraScale(float cameraScale) {
		this.cameraScale = cameraScale;
	}
	public String getCameraType() {
		return cameraType;
	}
	public void setCameraType(String cameraType) {
		this.cameraType = cameraType;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public String getBlockName() {
		return blockName;
	}
	public void setBlockName(String blockName) {
		this.blockName = blockName;
	}
	CurrentCamera currentCamera;
	public void attachCurrentCamera(CurrentCamera currentCamera) {
		this.currentCamera = currentCamera;
	}
	/**
	 * Bounds x times the scale, rounded by MathTools; for example x 120 at scale 1.5 gives 180.
	 */
	public int getScaledPositionX() {
		return MathTools.round(getBounds().x * cameraScale);
	}
	
	public int getScaledPositionY() {
		return MathTools.round(getBounds().y * cameraScale);
	}
	
	/**
	 * The delta is taken before bounds are overwritten, because children move by that same delta.
	 * Bounds keep only the int-cast target, while children get the full float delta: from x 10 to
	 * 15.7 the camera ends at 15 and each child moves 5.7.
	 */
	public void moveCameraTo(float cameraX, float cameraY) {
		float camDiffx = cameraX - bounds.x;
		float camDiffy = cameraY - bounds.y;
		bounds.x = (int)cameraX;
		bounds.y = (int)cameraY;
		for(int i = 0; i < childern.size(); i++) {
			Object2D object = (Object2D)childern.elementAt(i);
			object.setPosition((object.getPosition().x + camDiffx),(object.getPosition().y + camDiffy));
		}
	}
	
	/**
	 * Relative version of moveCameraTo: the given delta is added to the bounds and to every
	 * child's position.
	 */
	public void moveCamera(float camDiffx, float camDiffy) {
		bounds.x += camDiffx;
		bounds.y += camDiffy;
		for(int i = 0; i < childern.size(); i++) {
			Object2D object = (Object2D)childern.elementAt(i);
			object.setPosition((object.getPosition().x + camDiffx),(object.getPosition().y + camDiffy));
		}
	}
	@Override
	public void init() {
		
		
	}
	@Override
	public Object2D clone() {
		return setupClone(new Camera());
	}
	/**
	 * Each key is optional and leaves the current value when absent. ORDER and the POSITION parts
	 * must be integers and SPEED a float, or the parse throws.
	 */
	public void readScript(Hashtable script) {
	         super.readScript(script);
	         if(ScriptParser.getStringParameter(script,"NAME") != null) {
	             name = ScriptParser.getStringParameter(script,"NAME");
	         }
	         if(ScriptParser.getStringParameter(script,"ORDER") != null){	        	 
	        	 setOrder(Integer.parseInt(ScriptParser.getStringParameter(script,"ORDER")));
	         }
	         
	         if(ScriptParser.getStringParameter(script,"POSITION") != null) {
	             // POSITION is a comma-separated pair such as "40,80"; the first two entries
	             // become x and y.
	             String[] pos = StringHelper.parseList(ScriptParser.getStringParameter(script,"POSITION"),",");
	             setPosition(Integer.valueOf(pos[0]).intValue(), Integer.valueOf(pos[1]).intValue());
	         }
	         
	         if(ScriptParser.getStringParameter(script,"SPEED") != null) {
	             speed = Float.parseFloat(ScriptParser.getStringParameter(script,"SPEED"));
	         }
	         if(ScriptParser.getStringParameter(script,"TYPE") != null) {
	        	 setCameraType(ScriptParser.getStringParameter(script,"TYPE"));
	         }
	         
	         if(ScriptParser.getStringParameter(script,"PATH") != null) {
	             // PATH holds waypoint strings joined by "|"; each one is appended to the existing
	             // wayPoints without clearing them first.
	             String[] pointData = StringHelper.parseList(ScriptParser.getStringParameter(script,"PATH"),"|");
	             for(int i = 0; i < pointData.length; i++) {
	                 wayPoints.addElement(new WayPoint(pointData[i]));
	             }
	         }
	     }
	 
	 
	/**
	 * "show" makes this camera the active one in the attached CurrentCamera; every command,
	 * handled or not, returns null.
	 */
	public Object runCommand(String command, Hashtable params) {
		 if(command.equals("show")){
			 currentCamera.camera = this;
		 }
		 
		 return null;
	 }
	 /**
	  * Writes the same keys readScript reads, so a saved camera can be loaded back. Position is
	  * cast to int, and an unset type is written as the text "null". PATH is written only when
	  * there is at least one waypoint.
	  */
	 public Object writeScript() {
	        Hashtable params = new Hashtable();
	        params.put("NAME", ScriptParser.packValue(getName()));
	        params.put("ORDER", ScriptParser.packValue(getOrder()+""));
	        params.put("POSITION", ScriptParser.packValue(((int)getPosition().x) + "," + ((int)getPosition().y)));
	        params.put("SPEED", ScriptParser.packValue(speed + ""));
	        params.put("TYPE", ScriptParser.packValue(getCameraType()+""));
	        if(wayPoints==null || wayPoints.size() <=0){
	        	return params;
	        }
	        StringBuffer strBuf = new StringBuffer();
	        for(int i = 0; i < wayPoints.size(); i++) {
	            // Each waypoint is prefixed with "|", and substring(1) then drops the leading one:
	            // points "a" and "b" give "|a|b", stored as "a|b".
	            strBuf.append("|" + ((WayPoint)wayPoints.elementAt(i)).marshal());
	        }
	        params.put("PATH", ScriptParser.packValue(strBuf.substring(1)));
	        return params;

	    }
	 

	
}
