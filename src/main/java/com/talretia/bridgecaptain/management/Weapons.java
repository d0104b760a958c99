/*
 * Runs the weapons panel of the battle screen. It builds three tables, each wrapped in its own
 * scroll bar: the main ship's weapons, the enemy and player ships, and three fixed target
 * sections. It also builds the Charge, Target, Aim and Fire buttons. The three mode flags are set
 * by the inner listener and decide which table receives clicks and is drawn, and which scroll bar
 * shows. Each frame, process dims or lights the Fire image from the selected weapon's reload
 * state, and the listener reads that image name to decide whether a Fire touch shoots. init must
 * run before any other method, since every other method dereferences the tables and buttons it
 * creates.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;
import com.talretia.bridgecaptain.management.adventure.MessageNotifier;
import com.talretia.bridgecaptain.management.components.ScrollBarComp;
import com.talretia.bridgecaptain.management.tables.FireTable;
import com.talretia.bridgecaptain.management.tables.TableData;
import com.talretia.bridgecaptain.management.tables.TargetSectionTable;
import com.talretia.bridgecaptain.management.tables.WeaponsTable;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.ui.ImageButton;
import com.talretia.microgen.ui.ScreenComponent;
import com.talretia.microgen.ui.TouchAdapter;

public class Weapons extends Manager
{
	WeaponsTable        tableCharging;
	ScrollBarComp       scrollbarCharging;
	TargetSectionTable  tableSection;
	ScrollBarComp       scrollbarSection;
	public FireTable        tableShips;
	ScrollBarComp       scrollbarShips;
	
	String				weaponsGroup	= "weaponsGroup";
	Vector     			weaponsButtons	= new Vector();
	
	ImageButton btn_Charge;
	ImageButton btn_findShip;
	ImageButton btn_FindSection;
	ImageButton btn_Fire;
	
	/**
	 * Only the touch listener changes the mode flags. A touch on any button other than Fire clears
	 * all three flags and then sets one, so at most one is true afterwards. The panel starts in
	 * charge mode.
	 */
	boolean chargeModeOn = true;
	boolean shipModeOn = false;
	boolean sectionModeOn = false;
	
	/**
	 * Assigned only when a shot is actually fired, just before Weapon.Fire is called.
	 */
	AbstractWeapon currentWeapon;

	/**
	 * Calling this before init throws a NullPointerException, because tableCharging is only
	 * created there.
	 */
	public void selectFirstWeapon()
	{
		tableCharging.setSelected(0);
	}
	
	public void init()
	{
		// This is the shared left edge and top of the button column; each button is offset down by
		// whole button heights from buttonY.
		int buttonX = 25;
		int buttonY = 258;
		TableData data;
		
		tableCharging = new WeaponsTable();
		tableCharging.screen = parent;
		// All three tables sit at the same spot, because render draws only the table whose mode
		// flag is on.
		tableCharging.setPosition(120, 260);
		
		scrollbarCharging = new ScrollBarComp();
		scrollbarCharging.addContentComp(tableCharging);
		
		tableShips = new FireTable();
		tableShips.screen = parent;
		tableShips.setPosition(120, 260);
		
		scrollbarShips = new ScrollBarComp();
		scrollbarShips.addContentComp(tableShips);
		  
		tableSection = new TargetSectionTable();
		tableSection.screen = parent;
		tableSection.setPosition(120, 260);
		
		scrollbarSection = new ScrollBarComp();
		scrollbarSection.addContentComp(tableSection);
		  
		// Adds one row per weapon of the main ship. chargePercent and "Charging" are only starting
		// values for each row.
		for (int i = 0; i < BattleSession.mainShip.getWeapons().length;  i++)
		{
			data = new TableData();
			data.isEnabled = true;
			data.index = 0;
			data.chargePercent = 0.5f;
			data.boxText = "Charging";
			data.mainText = ((AbstractWeapon)BattleSession.mainShip.getWeapons()[i]).getName();
			data.weapon = (AbstractWeapon)BattleSession.mainShip.getWeapons()[i];
			tableCharging.addData(data);
		}
		
		// Enemy rows are added before player rows, so with 3 enemies and 2 player ships the
		// enemies fill rows 0 to 2 and the player ships fill rows 3 and 4. An element that is not
		// an AttackFighter makes the cast throw.
		for (int i = 0; i < BattleSession.enemyShips.size();  i++)
		{
			data = new TableData();
			data.isEnabled = true;
			data.index = 0;
			data.chargePercent = 0.0f;
			data.boxText = "0k km";
			data.ship = (AttackFighter)BattleSession.enemyShips.elementAt(i);
			data.mainText = data.ship.getName();
			tableShips.addData(data);
		}
		
		for (int i = 0; i < BattleSession.playerShips.size();  i++)
		{
			data = new TableData();
			data.isEnabled = true;
			data.index = 0;
			data.chargePercent = 0.0f;
			data.boxText = "0k km";
			data.ship = (AttackFighter)BattleSession.playerShips.elementAt(i);
			data.mainText = data.ship.getName();
			tableShips.addData(data);
		}
		
		// The section rows are fixed and always appear in this order: Weapons, Communications,
		// Engines.
		data = new TableData();
		data.isEnabled = true;
		data.index = 0;
		data.chargePercent = 0.5f;
		data.boxText = "Damage";
		data.mainText = "Weapons";
		tableSection.addData(data);
	
		data = new TableData();
		data.isEnabled = true;
		data.index = 0;
		data.chargePercent = 0.5f;
		data.boxText = "Damage";
		data.mainText = "Communications";
		tableSection.addData(data);
		
		data = new TableData();
		data.isEnabled = true;
		data.index = 0;
		data.chargePercent = 0.5f;
		data.boxText = "Damage";
		data.mainText = "Engines";
		tableSection.addData(data);
		
		// COMMANDS: Charge, Target, Aim, Fire
		
		btn_Charge = new ImageButton();										
		btn_Charge.setImageName("yellow.png");												
		btn_Charge.setName("Charge");		
		btn_Charge.setText("Charge");													
		btn_Charge.setBounds(	buttonX,													
				buttonY,
				Assests.bs_button.getWidth(), Assests.bs_button.getHeight());									
		btn_Charge.setForground(new Color(255, 255, 255));							
		btn_Charge.setFont(Font.getDefault().derive(0, 14));					
		btn_Charge.addTouchListener(new ButtonListener(this));																
		// Each button starts hidden. It is registered in three places: the inherited buttons list,
		// the parent screen, and the weaponsGroup vector.
		btn_Charge.setVisible(false);
		buttons.addElement(btn_Charge);													
		parent.addComponent(btn_Charge);												
		weaponsButtons.addElement(btn_Charge);

		btn_findShip = new ImageButton();										
		btn_findShip.setImageName("blue.png");												
		btn_findShip.setName("Target");		
		btn_findShip.setText("Target");													
		btn_findShip.setBounds(	buttonX,													
				buttonY + Assests.bs_button.getHeight(),
				Assests.bs_button.getWidth(), Assests.bs_button.getHeight());									
		btn_findShip.setForground(new Color(255, 255, 255));							
		btn_findShip.setFont(Font.getDefault().derive(0, 14));					
		btn_findShip.addTouchListener(new ButtonListener(this));								
		btn_findShip.setVisible(false);
		buttons.addElement(btn_findShip);													
		parent.addComponent(btn_findShip);												
		weaponsButtons.addElement(btn_findShip);
			
		btn_FindSection = new ImageButton();										
		btn_FindSection.setImageName("blue.png");												
		btn_FindSection.setName("Aim");		
		btn_FindSection.setText("Aim");
		btn_FindSection.setBounds(	buttonX,													
				buttonY + 2*Assests.bs_button.getHeight(),
				Assests.bs_button.getWidth(), Assests.bs_button.getHeight());									
		btn_FindSection.setForground(new Color(255, 255, 255));							
		btn_FindSection.setFont(Font.getDefault().derive(0, 14));					
		btn_FindSection.addTouchListener(new ButtonListener(this));								
		btn_FindSection.setVisible(false);
		buttons.addElement(btn_FindSection);													
		parent.addComponent(btn_FindSection);												
		weaponsButtons.addElement(btn_FindSection);
			
		btn_Fire = new ImageButton();										
		btn_Fire.setImageName("red.png");												
		btn_Fire.setName("Fire");		
		btn_Fire.setText("Fire");
		// Fire sits at 4 button heights below buttonY, while the others use 0, 1 and 2. This
		// leaves one empty slot above it.
		btn_Fire.setBounds(	buttonX,													
				buttonY + 4*Assests.bs_button.getHeight(),
				Assests.bs_button.getWidth(), Assests.bs_button.getHeight());									
		btn_Fire.setForground(new Color(255, 255, 255));							
		btn_Fire.setFont(Font.getDefault().derive(0, 14));					
		btn_Fire.addTouchListener(new ButtonListener(this));								
		btn_Fire.setVisible(false);
		buttons.addElement(btn_Fire);													
		parent.addComponent(btn_Fire);												
		weaponsButtons.addElement(btn_Fire);
			 
		// All scroll bars share one location and start hidden; render turns on only the one for
		// the current mode.
		scrollbarCharging.setLocation(360, 290);
		scrollbarCharging.setVisible(false);
		buttons.addElement(scrollbarCharging);
		parent.addComponent(scrollbarCharging);
		
		scrollbarShips.setLocation(360, 290);
		scrollbarShips.setVisible(false);
		buttons.addElement(scrollbarShips);
		parent.addComponent(scrollbarShips);
		
		scrollbarSection.setLocation(360, 290);
		scrollbarSection.setVisible(false);
		buttons.addElement(scrollbarSection);
		parent.addComponent(scrollbarSection);
  	 										
		// Registers the four buttons under weaponsGroup and makes it the default group.
		buttonGroups.put(weaponsGroup, weaponsButtons);
		defaultGroup = weaponsGroup;
}

	 /**
	  * Clicks are ignored while inactive. Otherwise each click goes only to the table whose mode
	  * flag is set.
	  */
	 public void notifyClickEvent(int x, int y)
	 {
		 if (isActive == true)
		 {
			 if (chargeModeOn == true)
				 tableCharging.notifyClickEvent(x, y);
			 if (shipModeOn == true)
				 tableShips.notifyClickEvent(x, y);
			 if (sectionModeOn == true)
				 tableSection.notifyClickEvent(x, y);
		 }
	 }
	  
	 /**
	  * Fire is lit only when a weapon is selected and percentReloaded is exactly 1.0f. A null
	  * selection, or a value such as 0.99f, leaves it dimmed. The listener depends on this image
	  * name, so its choice reflects the last process call.
	  */
	 public void process()
	 {
		 if (isActive == true)
		 {
			 tableShips.setupInnerBox();
			 tableCharging.setupInnerBox();
			 tableSection.setupInnerBox();
			 
			 if (tableCharging.getSelected() == null)
			 {
				 btn_Fire.setImageName("dred.png");
			 }
			 else if (tableCharging.getSelected().weapon.percentReloaded() == 1.0f)
			 {
				 btn_Fire.setImageName("red.png");
			 }
			 else
			 {
				 btn_Fire.setImageName("dred.png");
			 }
		 }
	 }
	  
	 /**
	  * Every scroll bar is hidden first and then the current one is re-shown. This way, after a
	  * mode switch the previous scroll bar disappears on the next frame.
	  */
	 public void render(Graphics g)
	 {
		 if (isActive == true)
		 {
			 scrollbarCharging.setVisible(false);
			 scrollbarShips.setVisible(false);
			 scrollbarSection.setVisible(false);
			 
			 if (chargeModeOn == true)
			 {
				 tableCharging.render(g);
				 scrollbarCharging.setVisible(true);
			 }
			 if (shipModeOn == true)
			 {
				 tableShips.render(g);
				 scrollbarShips.setVisible(true);
			 }
			 if (sectionModeOn == true)
			 {
				 tableSection.render(g);
				 scrollbarSection.setVisible(true);
			 }
		 }
	 }

	  // button listener of the weapon panel buttons
	  class ButtonListener extends TouchAdapter
	  {
	    /**
	     * The manager passed to the superclass is what touched later casts back to Weapons as
	     * thisClass.
	     */
	    public ButtonListener(Object manager)
	    {
	      super(manager);
	    }
	    /**
	     * Fire is handled on its own. Every other button acts as a mode switch.
	     */
	    public void touched(Object thisClass, ScreenComponent source, int x, int y) 
	    {
	        Weapons thisManager = (Weapons)thisClass;
	        if (source == btn_Fire)
	        {
	        	// A dimmed Fire image means no shot is taken. It plays the bad-click sound and
	        	// queues a message for each failed check. A missing target and a missing or
	        	// unloaded weapon can both report on the same touch.
	        	if (btn_Fire.getImageName().equals("dred.png") == true)
	        	{
	        		SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
	        		if (GameSession.wepTarget == null)
	        		{
	        			MessageNotifier.addMessage("You need to choose a target", "WINDOW");
	        		}
	        		else if (GameSession.wepTarget.getShipTarget() == null)
	        		{
	        			MessageNotifier.addMessage("You need to choose a target", "WINDOW");
	        		}

	        		if (thisManager.tableCharging.getSelected() == null)
	        		{
	        			MessageNotifier.addMessage("You need to choose a weapon", "WINDOW");
	        		}
	        		else if (thisManager.tableCharging.getSelected().weapon.isLoaded() == false)
	        		{
	        			MessageNotifier.addMessage("Still charging or out of ammo", "WINDOW");
	        		}
	        	}
	        	else
	        	{
	        		// A lit Fire image only requires a selected weapon. With no wepTarget, Fire is
	        		// still called, with a null ship target. With a wepTarget, its getShipTarget
	        		// value is passed and may itself be null.
	        		if (thisManager.tableCharging.getSelected() != null)
	        		{
	        			SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
		        		currentWeapon = thisManager.tableCharging.getSelected().weapon; 
		        	    if (GameSession.wepTarget != null)
		        	    	currentWeapon.Fire(BattleSession.mainShip, GameSession.wepTarget.getShipTarget(), null);
		        	    else
		        	    	currentWeapon.Fire(BattleSession.mainShip, null, null);
	        		}
	        	}
	        }
	        else
	        {
		        // All modes are cleared and all three mode buttons are reset to blue first. The
		        // touched button then gets yellow and its mode, keeping exactly one highlighted.
		        chargeModeOn=false;
		        shipModeOn=false;
		        sectionModeOn=false;
		        btn_Charge.setImageName("blue.png");
		        btn_findShip.setImageName("blue.png");
		        btn_FindSection.setImageName("blue.png");
		        
	        	if (source == btn_Charge)
	        	{
	        		chargeModeOn=true;
	    	        SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
	        		btn_Charge.setImageName("yellow.png");
	        	}
	        	if (source == btn_findShip)
	        	{
	        		shipModeOn=true;
	    	        SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
	        		btn_findShip.setImageName("yellow.png");
	        	}
	        	if (source == btn_FindSection)
	        	{
	        		sectionModeOn=true;
	    	        SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
	        		btn_FindSection.setImageName("yellow.png");
	        	}
	        }
	    }
	
	    /**
	     * Hard touches are ignored for these buttons.
	     */
	    public void hardTouched(Object thisClass, ScreenComponent source, int x, int y) 
	    {
	    }
	  } // inner class Button Listener end
	  
}
