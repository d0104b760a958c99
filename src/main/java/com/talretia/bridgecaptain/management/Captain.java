/*
 * Manages the captain screen, with a Missions image button, a hidden text button for a mission
 * description and a scrolling mission table. All three are added to the parent panel and to the
 * inherited buttons list, and the button and description also form the "missionGroup" button
 * group. Two flags choose what is shown: isMissionsModeOn shows the table and its scrollbar,
 * isReadModeOn shows one mission's text. The show methods and the touch listener flip these flags
 * and restyle the Missions button, using dblue/darken when it is selected and blue/bright
 * otherwise. init must run after parent is assigned, because it adds components to it.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.adventure.Mission;
import com.talretia.bridgecaptain.management.adventure.MissionHelper;
import com.talretia.bridgecaptain.management.components.ScrollBarComp;
import com.talretia.bridgecaptain.management.tables.MissionTable;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.ui.ImageButton;
import com.talretia.microgen.ui.ScreenComponent;
import com.talretia.microgen.ui.TextButton;
import com.talretia.microgen.ui.TouchAdapter;

public class Captain extends Manager
{
    // Buttons
    public ImageButton btn_Missions;
    public ImageButton btn_Read;

   

    Bitmap captainAvatar;
    ScrollBarComp scrollbarMissions;
    MissionTable tableMissions;
    
    String missionGroup = "missionGroup";
    
    Vector menuButtons = new Vector();
    Vector missionButtons = new Vector();


    public boolean isMissionsModeOn= true;
    public boolean isReadModeOn= false;

    public TextButton btnMissionDescript = new TextButton();
    
    Color darken = new Color(200,200,200);
    Color bright = new Color(255,255,255);

    
    /**
     * touched first clears both modes and hides the description, then turns missions mode back on
     * only when the touched element is btn_Missions; any other element using this listener leaves
     * both modes off.
     */
    class ButtonListener extends TouchAdapter
    {       
        public ButtonListener(Object object){
            super(object);           
        }
        public void touched(Object object, ScreenComponent uiElement, int x, int y) {
            Captain captain = (Captain) object;
            captain.btn_Missions.setImageName("blue.png");

            captain.isMissionsModeOn = false;
            captain.isReadModeOn = false;

            captain.btnMissionDescript.setVisible(false);

            if (uiElement == captain.btn_Missions) {                
            	SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
            	captain.isMissionsModeOn = true;
            	captain.btn_Missions.setImageName("dblue.png");
            	captain.btn_Missions.setForground(darken);

            } 
        }

        public void hardTouched(Object object, ScreenComponent uiElement, int x,int y) {
        }

    }
    
    
    /**
     * Does nothing when no mission is selected, so the current mode stays as it is.
     */
    public void showMissionDescription()
	{
		if (MissionHelper.getHelper().currentMissionSelected != null)
		{
			isReadModeOn = true;
			isMissionsModeOn =false;
			btn_Missions.setImageName("blue.png");
			btn_Missions.setForground(bright);

			btnMissionDescript.setText(MissionHelper.getHelper().currentMissionSelected.getDescription());
			btnMissionDescript.setVisible(true);

		}
	}
	

	/**
	 * Reads element 0 without a size check, so at least one current mission must exist; read mode
	 * is set even while inactive, but the text is only made visible when active.
	 */
	public void showOnlyMission()
	{
		isMissionsModeOn =false;
		isReadModeOn =true;
		btn_Missions.setImageName("blue.png");
		btn_Missions.setForground(bright);
		btnMissionDescript.setText(((Mission) MissionHelper.getHelper().currentMissions.elementAt(0)).getDescription());
		if(isActive)btnMissionDescript.setVisible(true);

		
	}
    public void showMissions()
	{
		isReadModeOn = false;
		isMissionsModeOn = true;
		btn_Missions.setImageName("dblue.png");
		btn_Missions.setForground(darken);

		btnMissionDescript.setVisible(false);

	}
    
	/**
	 * An unknown group name makes get return null and group.size() throw. The loop also makes
	 * btnMissionDescript visible, since it is a group member, so it is hidden again below while
	 * the screen resets to missions mode.
	 */
	public void showButtonGroup(String groupName)
    {
    	clearAllButtons();
    	Vector group = (Vector)buttonGroups.get(groupName);
    	for (int i = 0; i < group.size(); i++)
    	{
    		((ScreenComponent)(group.elementAt(i))).setVisible(true);
    	}
    	
    	isReadModeOn = false;
		isMissionsModeOn = true;
		btn_Missions.setImageName("dblue.png");
		btn_Missions.setForground(darken);
		
		btnMissionDescript.setVisible(false);
		
		// With exactly one mission there is no choice to make, so its description is shown
		// straight away instead of the table.
		if (MissionHelper.getHelper().currentMissions.size() == 1)
		{
			showOnlyMission();
		}
		
    	
    }
    
    public void init()
    {
    	

    	captainAvatar = ResourceHelper.getBitmapResource("captain.png");
        
		// The table is stored both here and on the helper before updateMissionTable, so the helper
		// fills this table.
		MissionHelper.getHelper().missionTable = tableMissions = new MissionTable();
		tableMissions.screen = parent;
		tableMissions.setPosition(120,260);
		
		scrollbarMissions = new ScrollBarComp();
		scrollbarMissions.addContentComp(tableMissions);
		
		MissionHelper.getHelper().updateMissionTable();
		
		int buttonX=25;
   		int buttonY=258;

   		 btn_Missions= new ImageButton();
         btn_Missions.setImageName("dblue.png");
		 btn_Missions.setName("Missions");
		 btn_Missions.setText("Missions");
		 btn_Missions.setBounds(buttonX,buttonY,Assests.bs_button.getWidth(),Assests.bs_button.getHeight());

		 btn_Missions.setForground(darken);
		 btn_Missions.setFont(Font.getDefault().derive(0, 14));
		 btn_Missions.addTouchListener(new ButtonListener(this));
		 btn_Missions.setVisible(false);

		 buttons.addElement(btn_Missions);
    	 parent.addComponent(btn_Missions);
    	 
    	 menuButtons.addElement(btn_Missions);
    	 
    	 // Created with zero size and empty text, then pack sizes it; setText later changes the
    	 // content without moving it from (125, 260), the top-left of the table area.
    	 btnMissionDescript = new TextButton();
         btnMissionDescript.setName("Missions Text");
         btnMissionDescript.setText("");
         btnMissionDescript.setBounds(125, 260, 0, 0);
         btnMissionDescript.sethAlign(TextButton.LEFT);
         btnMissionDescript.setvAlign(TextButton.TOP);
         btnMissionDescript.setForground(new Color(255,255,255));
         btnMissionDescript.setFont(Font.getDefault().derive(0, 12));
         btnMissionDescript.setStroke(false);
         btnMissionDescript.setVisible(false);
         btnMissionDescript.pack();
         parent.addComponent(btnMissionDescript);
         
         buttons.addElement(btnMissionDescript);
         menuButtons.addElement(btnMissionDescript);
    	 
    	 // The group holds the Missions button and the description and becomes the default group,
    	 // so showButtonGroup("missionGroup") reveals both.
    	 buttonGroups.put(missionGroup, menuButtons);
         defaultGroup = missionGroup;
        
         
         // Starts hidden; render makes it visible while missions mode is on.
         scrollbarMissions.setLocation(360,290);
         scrollbarMissions.setVisible(false);
         buttons.addElement(scrollbarMissions);
         parent.addComponent(scrollbarMissions);
         
         
    }
    @Override
    public void notifyClickEvent(int x, int y) {
    	// Clicks reach the table only while it is being shown, that is when active and in missions
    	// mode.
    	if(isActive && isMissionsModeOn) {
    		tableMissions.notifyClickEvent(x, y);
        }
    }
    
    
    public void process()
    {
    	
    	if(!isActive)
        {
        }
    }
    public void render(Graphics g)
    {
    	if (isActive)
    	{
            // Scrollbar visibility follows the mode on every frame; while inactive it keeps
            // whatever state it was last set to.
            if (isMissionsModeOn){
            	
            	tableMissions.render(g);
            	scrollbarMissions.setVisible(true);

            } else {
            	scrollbarMissions.setVisible(false);
             

            } 	
    	}
    }
    
}
