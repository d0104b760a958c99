/*
 * Runs the ship's bridge screen: it builds nine station managers and six console buttons, then
 * drives them from the frame loop. gameTick() updates every ship's and planet's distance to the
 * player, runs each manager, and restyles buttons from subsystem hit points. gameTick(long)
 * handles timed work: message alerts, the Hail button, pruning destroyed ships, clearing their
 * targets, and moving to the game over screen. init() must run before any tick, paint or click,
 * since it creates the managers and buttons they use. State is shared through the static
 * GameSession and BattleSession fields.
 */
package com.talretia.bridgecaptain.screens;

import android.content.Context;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.management.Captain;
import com.talretia.bridgecaptain.management.Communications;
import com.talretia.bridgecaptain.management.Computer;
import com.talretia.bridgecaptain.management.DiagnosticPanel;
import com.talretia.bridgecaptain.management.Engineering;
import com.talretia.bridgecaptain.management.MainWindow;
import com.talretia.bridgecaptain.management.Navigation;
import com.talretia.bridgecaptain.management.Target;
import com.talretia.bridgecaptain.management.TargetPanel;
import com.talretia.bridgecaptain.management.Weapons;
import com.talretia.bridgecaptain.management.adventure.EventListener;
import com.talretia.bridgecaptain.management.adventure.MessageNotifier;
import com.talretia.bridgecaptain.management.adventure.MissionEvent;
import com.talretia.bridgecaptain.management.adventure.MissionHelper;
import com.talretia.bridgecaptain.management.adventure.MissionReader;
import com.talretia.bridgecaptain.management.adventure.ShipEvent;
import com.talretia.bridgecaptain.management.adventure.ShipListener;
import com.talretia.bridgecaptain.management.adventure.TalkHelper;
import com.talretia.bridgecaptain.management.tables.TableData;
import com.talretia.cell.event.InputListener;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.Tools;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.launch.GameThread;
import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.launch.Navigator;
import com.talretia.microgen.ui.ImageButton;
import com.talretia.microgen.ui.ScreenComponent;
import com.talretia.microgen.ui.ScreenPanel;
import com.talretia.microgen.ui.TouchAdapter;

public class BridgeScreen extends ScreenPanel {
	
	/**
	 * Scratch x and y distances, overwritten for each ship and planet in gameTick().
	 */
	float rb;
	float ra;
	
	SoundHelper soundPlayer = new SoundHelper();
	
	public Bitmap background;
	
	public ImageButton btn_Captain;		//Triggers Captain Screen
	public ImageButton btn_Weapons;		//Triggers Weapons Screen
	public ImageButton btn_Engineering;	//Triggers Engineer Screen
	public ImageButton btn_Navigation;		//Triggers Navigation Screen
	public ImageButton btn_Communications;	//Triggers Communications Screen
	public ImageButton btn_Computer;		//Triggers Scanning Computer Screen
	
	public Captain captainManager;
	public Communications commManager;
	public Engineering engineerManager;
	public Navigation navManager;
	public Computer scannerManager;
	public Weapons weaponsManager;
	public TargetPanel targetManager;
	public MainWindow mainWindowManager;
	public DiagnosticPanel diagManager;
	
	public static SoundHelper musicPlayer = new SoundHelper();
	
	/**
	 * Start of the current alert interval, in the same time units as the value passed to
	 * gameTick(long).
	 */
	long lastTimeMsgAlert = Tools.getcurrentTime();
	/**
	 * Minimum gap between message alert sounds. With lastTimeMsgAlert at 10000, the next alert can
	 * sound only once currentTime exceeds 12500.
	 */
	protected int delayMsgAlert = 2500;
	
	int currentPresentFrame = 0;
	
	MusicQueue music = new MusicQueue();
	
	/**
	 * Set only through setWeaponsLocked and starts true, so the Weapons station refuses touches
	 * until unlocked.
	 */
	boolean weaponsLocked = true;
	/**
	 * The three damage flags are recomputed every gameTick() from hit points; the button listeners
	 * read them to choose the good or bad click sound.
	 */
	boolean weaponsDamageLocked = true;
	boolean commDamageLocked = false;
	boolean navDamageLocked = false;
	
	Vector rightPanelButtons = new Vector();
	
	/**
	 * Text colour for buttons of disabled or offline stations.
	 */
	Color darkend = new Color(140,140,140);
	/**
	 * Text colour for buttons of usable stations.
	 */
	Color bright = new Color(255,255,255);
	
	
	/**
	 * Clears the shared session statics so a new bridge does not inherit ships, targets or a game
	 * over message from an earlier one.
	 */
	public BridgeScreen(Context currentParent) {
		super(currentParent);
		GameSession.resetStatics();
		BattleSession.resetStatics();
	}
	
	public void pause(){
		music.pause();
	}
	
	public void resume(){
		music.resume();
	}
	
	/**
	 * Locking also closes the Weapons panel. Unlocking only restores the red look and white text;
	 * the panel stays closed until the button is touched.
	 */
	public void setWeaponsLocked(boolean isLocked){
		weaponsLocked = isLocked;
		if(isLocked){
			weaponsManager.setIsActive(false);
			btn_Weapons.setImageName("dred.png");
			btn_Weapons.setForground(darkend);
		}else{
			btn_Weapons.setImageName("red.png");
			btn_Weapons.setForground(bright);
		}
	}

	@Override
	public void init() {
		
		GameThread.animDelay=0;
		
		MissionHelper.getHelper().setupMissions();
		TalkHelper.getHelper().setupConversations();
		
		this.setupInputController("input.cell");
		showFingerPrint = false;
		
		background = ResourceHelper.getBitmapResource("background.jpg");

		// This must come before the managers and the ship listener, which reads
		// BattleSession.mainShip.
		BattleSession.populateUniverse();
		
		captainManager = new Captain();
		commManager = new Communications();
		engineerManager = new Engineering();
		navManager = new Navigation();
		scannerManager = new Computer();
		weaponsManager = new Weapons();
		targetManager = new TargetPanel();
		mainWindowManager = new MainWindow();
		diagManager = new DiagnosticPanel();
		
		// Every manager is given this screen as parent before its init runs.
		captainManager.setParent(this);
		commManager.setParent(this);
		engineerManager.setParent(this);
		navManager.setParent(this);
		scannerManager.setParent(this);
		weaponsManager.setParent(this);
		targetManager.setParent(this);
		mainWindowManager.setParent(this);
		diagManager.setParent(this);
		
		captainManager.init();
		commManager.init();
		engineerManager.init();
		navManager.init();
		scannerManager.init();
		weaponsManager.init();
		targetManager.init();
		mainWindowManager.init();
		diagManager.init();
		// The diagnostic, main window and target panels start active and have no button to toggle
		// them.
		diagManager.setIsActive(true);
		
		mainWindowManager.setIsActive(true);
		targetManager.setIsActive(true);
		
		//Left Button Panel
		int startLeftX = 60;
		// Both groups sit on the same row. Each button is one button width right of the previous
		// one, so with width w the left group lies at x = 60, 60+w and 60+2w.
		int startY = 448;
			btn_Captain = new ImageButton();
				btn_Captain.setImageName("blue.png");
				btn_Captain.setName("Captain");
				btn_Captain.setBounds(startLeftX, startY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
				btn_Captain.setForground(new Color(255,255,255));
				btn_Captain.setText("Captain");
				btn_Captain.setFont((Font.getDefault().derive(0, 14)));
				// Each button gets its own listener instance; touched() tells them apart by
				// comparing the source with the button fields.
				btn_Captain.addTouchListener(new LeftButtonsListener(this));
				addComponent(btn_Captain);

			btn_Weapons = new ImageButton();
				btn_Weapons.setName("Weapons");
				btn_Weapons.setImageName("red.png");
				btn_Weapons.setBounds(startLeftX+Assests.bs_button.getWidth(), startY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
				btn_Weapons.setForground(new Color(255,255,255));
				btn_Weapons.setText("Weapons");
				btn_Weapons.setFont((Font.getDefault().derive(0, 14)));
				btn_Weapons.addTouchListener(new LeftButtonsListener(this));
				addComponent(btn_Weapons);
				
			btn_Engineering = new ImageButton();
				btn_Engineering.setName("Engineer");
				btn_Engineering.setImageName("blue.png");
				btn_Engineering.setBounds(startLeftX+(Assests.bs_button.getWidth()*2), startY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
				btn_Engineering.setForground(new Color(255,255,255));
				btn_Engineering.setText("Engineer");
				btn_Engineering.setFont((Font.getDefault().derive(0, 14)));
				btn_Engineering.addTouchListener(new LeftButtonsListener(this));
				addComponent(btn_Engineering);
	
		//Right Button Panel
		int startRightX = 460;
			btn_Navigation = new ImageButton();
				btn_Navigation.setName("Navigation");
				btn_Navigation.setImageName("blue.png");
				btn_Navigation.setBounds(startRightX, startY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
				btn_Navigation.setForground(new Color(255,255,255));
				btn_Navigation.setText("Navigation");
				btn_Navigation.setFont((Font.getDefault().derive(0, 14)));
				btn_Navigation.addTouchListener(new RightButtonsListener(this));
				addComponent(btn_Navigation);
				
			btn_Communications = new ImageButton();
				btn_Communications.setName("Comm");
				btn_Communications.setImageName("blue.png");
				btn_Communications.setBounds(startRightX+Assests.bs_button.getWidth(), startY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
				btn_Communications.setForground(new Color(255,255,255));
				btn_Communications.setText("Comm");
				btn_Communications.setFont((Font.getDefault().derive(0, 14)));
				btn_Communications.addTouchListener(new RightButtonsListener(this));
				// Only Comm has a blink image; gameTick(long) turns its blinking on and off while
				// a mission message waits.
				btn_Communications.setImageBlinkName("green.png");
				addComponent(btn_Communications);
				
			btn_Computer = new ImageButton();
				btn_Computer.setName("Computer");
				btn_Computer.setImageName("blue.png");
				btn_Computer.setBounds(startRightX+(Assests.bs_button.getWidth()*2), startY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
				btn_Computer.setForground(new Color(255,255,255));
				btn_Computer.setText("Computer");
				btn_Computer.setFont((Font.getDefault().derive(0, 14)));
				btn_Computer.addTouchListener(new RightButtonsListener(this));
				addComponent(btn_Computer);
				
			// Input listeners come from the Navigation and Engineering managers, so this must
			// follow their init.
			Vector input = registerInputListeners();
			if(input!=null){
				for(int v=0;v<input.size();v++){
					inputController.registerInput((InputListener) input.elementAt(v));
				}
			}
			
			// Runs after btn_Weapons exists because it changes that button's image and colour.
			setWeaponsLocked(true);
			
			engineerManager.leverEngines.setPosition(0);
			engineerManager.leverShields.setPosition(0);
			engineerManager.leverWeapons.setPosition(0);
			

			// After these calls engines sit at position 1 and shields and weapons at 0.
			engineerManager.leverEngines.setPosition(1);
			engineerManager.leverShields.setPosition(0);
			engineerManager.leverWeapons.setPosition(0);
			
			// The second argument picks the message style.
			MessageNotifier.addMessage("Captains Log", "DEFAULT");
			MessageNotifier.addMessage("All Systems Ready", "GREEN");
			
			MissionHelper.getHelper().addListener(new MissionEventListener(this));
			
			// The Captain station opens first, with its button shown yellow. Navigation is also
			// active; its button turns yellow on the next gameTick(), which styles it from
			// isIsActive().
			captainManager.setIsActive(true);
			btn_Captain.setImageName("yellow.png");
			
			navManager.setIsActive(true);
			
			// The listener picks a weapons target automatically when the player's ship is hit.
			BattleSession.mainShip.addShipListener(new ShipEventListener(this));
			
			music.setupBackgroundMusic();
			music.play();
		
	}

	/**
	 * Concatenates the Navigation listeners, then the Engineering ones. Each manager's
	 * registerInputListeners() is called again for each size check and element, so it must return
	 * the same elements in the same order every time.
	 */
	public Vector registerInputListeners(){
		
		Vector input = new Vector();
		
			for(int x=0;x<this.navManager.registerInputListeners().size();x++){
				input.addElement(this.navManager.registerInputListeners().elementAt(x));
			}
			
			for(int x=0;x<this.engineerManager.registerInputListeners().size();x++){
				input.addElement(this.engineerManager.registerInputListeners().elementAt(x));
			}
			
		return input;
	}
	
	/**
	 * Besides stopping the music, resetting the statics here is what makes pending game over posts
	 * from gameTick(long) do nothing.
	 */
	public void closing(){
		GameSession.resetStatics();
		BattleSession.resetStatics();
		
		music.stop();
	}
	
	/**
	 * Distances are Euclidean and rounded to an int. A ship at (300, 400) with the player at (0,
	 * 0) gives ra 300, rb 400 and distance 500. The comm checks below use more than 500 to break
	 * the link and less than 500 to light Hail, so exactly 500 keeps the link yet leaves Hail
	 * dark.
	 */
	public void gameTick(){
		
		for(int x=0;x<BattleSession.allShips.size();x++){
			ra = Math.abs(((AbstractShip)BattleSession.allShips.elementAt(x)).getPosition().x - BattleSession.mainShip.getPosition().x);
			rb = Math.abs(((AbstractShip)BattleSession.allShips.elementAt(x)).getPosition().y - BattleSession.mainShip.getPosition().y);
			
			((AbstractShip)BattleSession.allShips.elementAt(x)).setDistanceFromPlayer((int)MathTools.round(Math.sqrt((ra*ra)+(rb*rb))));
		}
		
		for(int l=0;l<BattleSession.planets.length;l++){
			ra = Math.abs(BattleSession.planets[l].locX - BattleSession.mainShip.getPosition().x);
			rb = Math.abs(BattleSession.planets[l].locY - BattleSession.mainShip.getPosition().y);
		
			BattleSession.planets[l].setDistanceFromPlayer((int)MathTools.round(Math.sqrt((ra*ra)+(rb*rb))));
		}
		
		// The managers run after the distances are updated, so they see this tick's values.
		captainManager.process();
		commManager.process();
		engineerManager.process();
		navManager.process();
		scannerManager.process();
		weaponsManager.process();
		targetManager.process();
		mainWindowManager.process();
		diagManager.process();

		//Weapons Button Behavior
		btn_Weapons.setText("Weapons");
		if(((float)BattleSession.mainShip.getWeaponsHitPoints()/(float)BattleSession.mainShip.getWeaponsMaxHitPoints())==0){
			btn_Weapons.setText("Offline");
			btn_Weapons.setImageName("dred.png");
			weaponsDamageLocked = true;
			weaponsManager.setIsActive(false);
		}else{
			// On recovery the button turns red only when weapons are unlocked and the panel is
			// closed; a locked button keeps its dark red from setWeaponsLocked.
			if(!weaponsLocked&&!weaponsManager.isIsActive())	btn_Weapons.setImageName("red.png");
			weaponsDamageLocked = false;
		}
		
		//Communications Button Behavior
		btn_Communications.setText("Comm");
		// The image follows the panel state each tick before the damage check can override it;
		// gameTick(long) relies on this yellow name to tell whether the panel is open.
		if(commManager.isIsActive()){
			btn_Communications.setImageName("yellow.png");
		}else{
			btn_Communications.setImageName("blue.png");
		}
		
		btn_Communications.setForground(bright);
		if(((float)BattleSession.mainShip.getCommHitPoints()/(float)BattleSession.mainShip.getCommMaxHitPoints())==0){
			btn_Communications.setText("Offline");
			btn_Communications.setImageName("dblue.png");
			btn_Communications.setForground(darkend);
			commDamageLocked = true;
			commManager.setIsActive(false);
		}else{
			commDamageLocked = false;
		}
		
		//Navigation Button Behavior
		btn_Navigation.setText("Navigation");
		// Navigation follows the same pattern as Comm: yellow while active, blue otherwise, dark
		// blue and Offline when engine hit points reach zero.
		if(navManager.isIsActive()){
			btn_Navigation.setImageName("yellow.png");
		}else{
			btn_Navigation.setImageName("blue.png");
		}
		
		btn_Navigation.setForground(bright);
		if(((float)BattleSession.mainShip.getEnginesHitPoints()/(float)BattleSession.mainShip.getEnginesMaxHitPoints())==0){
			btn_Navigation.setText("Offline");
			btn_Navigation.setImageName("dblue.png");
			btn_Navigation.setForground(darkend);
			navDamageLocked = true;
			navManager.setIsActive(false);
		}else{
			navDamageLocked = false;
		}
		
		// Once the comm target is more than 500 away, the main window returns to the tactical view
		// and the comm screen resets. The target itself is kept, so this repeats every tick while
		// it stays out of range.
		if(GameSession.comTarget!=null){
		if(GameSession.comTarget.getShipTarget()!=null){
			if(GameSession.comTarget.getShipTarget().getDistanceFromPlayer()>500){
					mainWindowManager.switchToTatical();
					commManager.resetScreen();
					if(!commManager.isShipModeOn){
						commManager.showPlanetMode();
					}
				}
			}
		}
		
		// Planet targets get the same out-of-range handling as ship targets.
		if(GameSession.comTarget!=null){
			if(GameSession.comTarget.getPlanetTarget()!=null){
				if(GameSession.comTarget.getPlanetTarget().getDistanceFromPlayer()>500){
						mainWindowManager.switchToTatical();
						commManager.resetScreen();
						if(!commManager.isShipModeOn){
							commManager.showPlanetMode();
						}
					}
				}
			}
		
	
	}
	
	/**
	 * Called with the current time. At most one alert sounds per interval, since the two sound
	 * conditions below exclude each other: the incoming button is either hidden, or visible and
	 * blinking.
	 */
	public void gameTick(long currentTime){
		music.updateQueue(currentTime);
		if(currentTime > (lastTimeMsgAlert+delayMsgAlert)){
			lastTimeMsgAlert = currentTime;
			//Send sound alert for incoming transmission.
			if(GameSession.getMissionMessage()!=null){
				if(!commManager.btn_Incomming.isVisible()){
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_MSGALERT]);
				}
				
				if(commManager.btn_Incomming.isVisible() && commManager.btn_Incomming.isImageBlinking()){
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_MSGALERT]);
				}
			}
		}
		
		// While a message waits, Comm blinks every 500 unless its image is yellow, meaning the
		// panel is open. In that case blinking is set to 0 and yellow is set again while the panel
		// stays active.
		if(GameSession.getMissionMessage()!=null){
			if(!btn_Communications.getImageName().equals("yellow.png")){
				btn_Communications.setImageBlinkTime(500);
			}else{
				btn_Communications.setImageBlinkTime(0);
				if(commManager.isIsActive()){
					btn_Communications.setImageName("yellow.png");
				}
			}
		}
		
		// Hail is yellow during a conversation, green when the comm ship or planet target is
		// within 500, and dark green otherwise, including when there is no comm target.
		if(commManager.isTalkModeOn){
			commManager.btn_Hail.setImageName("yellow.png");
		}else{
			if(GameSession.comTarget!=null){
				if(GameSession.comTarget.getShipTarget()!=null&&GameSession.comTarget.getShipTarget().getDistanceFromPlayer()<500){
					commManager.btn_Hail.setImageName("green.png");
				}else if(GameSession.comTarget.getPlanetTarget()!=null&&GameSession.comTarget.getPlanetTarget().getDistanceFromPlayer()<500){
					commManager.btn_Hail.setImageName("green.png");
				}else{
					commManager.btn_Hail.setImageName("dgreen.png");
				}
			}else{
				commManager.btn_Hail.setImageName("dgreen.png");
			}
		}
		
		// Losing the main ship switches straight to the game over screen with a fixed message.
		if(BattleSession.mainShip.destroyed){
			Navigator.changeScreen(new GameOverScreen(Launcher.context, "You where defeated!"));
		}
		
		// Recomputed from false every tick. It is true only if some ship targets the main ship and
		// that ship reports attack type 10.
		boolean inBattle = false;
		for(int x=0;x<BattleSession.allShips.size();x++){
			if(((AttackFighter)BattleSession.allShips.elementAt(x)).getTargetedShip()==BattleSession.mainShip){
				if(((AttackFighter)BattleSession.allShips.elementAt(x)).getAttactType() == AbstractShip.ATTACKTYPE_ATTACK_ENEMY){
					inBattle = true;
				}
				
			}
			
			// For a destroyed ship, each of the four session targets that points at it is cleared
			// and its target panel mode hidden before the ship is removed. The x-- makes the loop
			// revisit the same index: removing index 2 of 5 shifts the next ship into slot 2, and
			// x-- then x++ checks slot 2 again.
			if(((AttackFighter)BattleSession.allShips.elementAt(x)).destroyed){

				if(GameSession.navTarget!=null&&GameSession.navTarget.getShipTarget()==(AttackFighter)BattleSession.allShips.elementAt(x)){
					targetManager.hideNavMode();
					GameSession.navTarget = null;
				}
				
				if(GameSession.comTarget!=null&&GameSession.comTarget.getShipTarget()==(AttackFighter)BattleSession.allShips.elementAt(x)){
					targetManager.hideComMode();
					GameSession.comTarget = null;
				}
				
				if(GameSession.scanTarget!=null&&GameSession.scanTarget.getShipTarget()==(AttackFighter)BattleSession.allShips.elementAt(x)){
					targetManager.hideScanMode();
					GameSession.scanTarget = null;
				}
				
				if(GameSession.wepTarget!=null&&GameSession.wepTarget.getShipTarget()==(AttackFighter)BattleSession.allShips.elementAt(x)){
					targetManager.hideWepMode();
					GameSession.wepTarget = null;
				}
				
				BattleSession.allShips.removeElementAt(x--);
				
			}
		}
		
		// Published only after the full scan, so other code reads one value per tick.
		GameSession.inBattle = inBattle;
		
		// The friendly and enemy lists are pruned the same way, with the same index step back
		// after each removal.
		for(int x=0;x<BattleSession.goodShips.size();x++){
			if(((AttackFighter)BattleSession.goodShips.elementAt(x)).destroyed){
				BattleSession.goodShips.removeElementAt(x--);
			}
		}
		
		for(int x=0;x<BattleSession.enemyShips.size();x++){
			if(((AttackFighter)BattleSession.enemyShips.elementAt(x)).destroyed){
				BattleSession.enemyShips.removeElementAt(x--);
			}
		}
		
		// A non-empty gameOver string ends the screen. The change is deferred through post, and
		// paintPanel stops drawing as soon as the string is non-empty. Every tick posts again until
		// the first change runs; closing() empties the string, so the later posts do nothing.
		if(GameSession.gameOver.length()>0){
			post(new Runnable(){
				public void run(){
					if(GameSession.gameOver.length()>0)
						Navigator.changeScreen(new GameOverScreen(Launcher.context, GameSession.gameOver));
				}
			});
		}
	}

	/**
	 * Nothing is drawn once gameOver is non-empty. Otherwise the background fills the screen, then
	 * each manager renders in this fixed order.
	 */
	public void paintPanel(Graphics g){
		if(GameSession.gameOver.length()<=0){
			g.drawBitmap(paintDepth(), 0, 0, Assests.fullScreen.getWidth(), Assests.fullScreen.getHeight(), background, 0, 0);
			captainManager.render(g);
			commManager.render(g);
			engineerManager.render(g);
			navManager.render(g);
			scannerManager.render(g);
			weaponsManager.render(g);
			targetManager.render(g);
			mainWindowManager.render(g);
			diagManager.render(g);
		}
	}
	
	/**
	 * Swipes have no effect on this screen.
	 */
	public void notifyNorthSwipeEvent(int swipeMagnitude){
		
	}
	
	public void notifySouthSwipeEvent(int swipeMagnitude){
		
	}
	
	public void notifyEastSwipeEvent(int swipeMagnitude){
		
	}
	
	public void notifyWestSwipeEvent(int swipeMagnitude){
		
	}
	
	/**
	 * Every click goes to all nine managers, whether active or not.
	 */
	public void notifyClickEvent(int xLoc, int yLoc){
		
		captainManager.notifyClickEvent(xLoc, yLoc);
		commManager.notifyClickEvent(xLoc, yLoc);
		engineerManager.notifyClickEvent(xLoc, yLoc);
		navManager.notifyClickEvent(xLoc, yLoc);
		scannerManager.notifyClickEvent(xLoc, yLoc);
		weaponsManager.notifyClickEvent(xLoc, yLoc);
		targetManager.notifyClickEvent(xLoc, yLoc);
		mainWindowManager.notifyClickEvent(xLoc, yLoc);
		diagManager.notifyClickEvent(xLoc, yLoc);
		
	}
	
    /**
     * Unclicks and taps are ignored here.
     */
    public void notifyUnclickEvent(int xLoc, int yLoc){
		
	}
    
    public void notifyTapEvent(int xLoc, int yLoc){
		
	}
	
	/**
	 * Handles the Captain, Weapons and Engineering buttons as one group. Touching one toggles its
	 * panel and closes the other two, so at most one left station is open; the right-hand stations
	 * are left as they are.
	 */
	class LeftButtonsListener extends TouchAdapter{
	
		
		public LeftButtonsListener(Object thisClass){
			super(thisClass);
		}
		
		public void touched(Object thisClass,ScreenComponent source, int x, final int y){
			
			// thisClass is the BridgeScreen passed to the constructor in init().
			BridgeScreen screen = (BridgeScreen)thisClass;
			
			if(source==screen.btn_Captain){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				if(!screen.captainManager.isIsActive()){
					screen.captainManager.setIsActive(true);
					screen.btn_Captain.setImageName("yellow.png");
					screen.mainWindowManager.switchToTatical();
				}else{
					screen.captainManager.setIsActive(false);
					screen.btn_Captain.setImageName("blue.png");
				}
			}else{
				screen.captainManager.setIsActive(false);
				screen.btn_Captain.setImageName("blue.png");
			}
			
			// A touch on a locked or destroyed Weapons button plays the bad click, and the else
			// branch below keeps the panel closed.
			if(source==screen.btn_Weapons){
				if(weaponsLocked||weaponsDamageLocked){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
				}
			}
			
			if(source==screen.btn_Weapons&&!weaponsLocked&&!weaponsDamageLocked){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				if(!screen.weaponsManager.isIsActive()){
					screen.weaponsManager.setIsActive(true);
					screen.btn_Weapons.setImageName("yellow.png");
					screen.mainWindowManager.switchToTatical();
				}else{
					screen.weaponsManager.setIsActive(false);
					screen.btn_Weapons.setImageName("red.png");
				}
			}else{
				// This path also runs when another left button is touched. It closes Weapons and
				// shows dark red if it is locked, or red if not.
				screen.weaponsManager.setIsActive(false);
				if(weaponsLocked){
					screen.btn_Weapons.setImageName("dred.png");
				}else{
					screen.btn_Weapons.setImageName("red.png");
				}
			}
			
			// Opening Engineering, like Captain and Weapons, also returns the main window to the
			// tactical view.
			if(source==screen.btn_Engineering){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				if(!screen.engineerManager.isIsActive()){
					screen.engineerManager.setIsActive(true);
					screen.btn_Engineering.setImageName("yellow.png");
					screen.mainWindowManager.switchToTatical();
				}else{
					screen.engineerManager.setIsActive(false);
					screen.btn_Engineering.setImageName("blue.png");
				}
			}else{
				screen.engineerManager.setIsActive(false);
				screen.btn_Engineering.setImageName("blue.png");
			}
		}
		
		public void hardTouched(Object thisClass, ScreenComponent source, int x, final int y){
		
		}
		
	}
	
	/**
	 * Handles Navigation, Comm and Computer in the same way: the touched station toggles and the
	 * other two right-hand stations close. A station whose damage flag is set plays the bad click
	 * and stays closed.
	 */
	class RightButtonsListener extends TouchAdapter{
		
		
		public RightButtonsListener(Object thisClass){
			super(thisClass);
		}
		
		public void touched(Object thisClass,ScreenComponent source, int x, final int y){
			
			
			BridgeScreen screen = (BridgeScreen)thisClass;
			if(source==screen.btn_Navigation&&navDamageLocked){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			}
			
			if(source==screen.btn_Navigation&&!navDamageLocked){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				if(!screen.navManager.isIsActive()){
					screen.navManager.setIsActive(true);
					screen.btn_Navigation.setImageName("yellow.png");
					screen.mainWindowManager.switchToTatical();
				}else{
					screen.navManager.setIsActive(false);
					screen.btn_Navigation.setImageName("blue.png");
				}
			}else{
				screen.navManager.setIsActive(false);
				screen.btn_Navigation.setImageName("blue.png");
			}
			
			if(source==screen.btn_Communications&&commDamageLocked){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			}
			
			// Comm is the exception on switching views: opening it leaves the main window alone,
			// while closing it returns to the tactical view.
			if(source==screen.btn_Communications&&!commDamageLocked){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				if(!screen.commManager.isIsActive()){
					screen.commManager.setIsActive(true);
					screen.btn_Communications.setImageName("yellow.png");
				}else{
					screen.mainWindowManager.switchToTatical();
					screen.commManager.setIsActive(false);
					screen.btn_Communications.setImageName("blue.png");
				}
			}else{
				screen.commManager.setIsActive(false);
				screen.btn_Communications.setImageName("blue.png");
			}
			
			if(source==btn_Computer){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
				// Computer switches to the tactical view before it activates.
				if(!screen.scannerManager.isIsActive()){
					screen.mainWindowManager.switchToTatical();
					screen.scannerManager.setIsActive(true);
					screen.btn_Computer.setImageName("yellow.png");
				}else{
					screen.scannerManager.setIsActive(false);
					screen.btn_Computer.setImageName("blue.png");
				}
			}else{
				screen.scannerManager.setIsActive(false);
				screen.btn_Computer.setImageName("blue.png");
			}
		}
		
		public void hardTouched(Object thisClass, ScreenComponent source, int x, final int y){
		
		}
		
	}
	
	/**
	 * Reacts to mission events from the MissionHelper. An added ship is built from the event
	 * payload, made aggressive toward race 0, aimed at the player, and added to race 1, all ships
	 * and the enemy list. The weapons table is then rebuilt from all ships. The alert checks form
	 * a separate chain, so any event other than the two alerts, including an added ship, refreshes
	 * the Captain's mission view.
	 */
	class MissionEventListener implements EventListener{

		BridgeScreen screen;
		
		public MissionEventListener(BridgeScreen currentScreen){
			screen = currentScreen;
		}
		
		@Override
		public void eventFired(MissionEvent motify) {
			
			if(motify.type.equals("EVENT_[ADD_SHIP]:")){
				AttackFighter s1 = MissionReader.getShipFromFile(motify.payload);
				s1.AGGRO_STATE = AbstractShip.ACTIVE;
				s1.setEnemyList(BattleSession.universe.races[0]);	//Set the list of enemies
				s1.setTargetedShip(BattleSession.mainShip, true);
				BattleSession.universe.races[1].addShip(s1);
				
				BattleSession.allShips.addElement(s1);
				BattleSession.enemyShips.addElement(s1);
				
				s1.setColor(BattleSession.enemyColor);
				
				// The table is cleared and refilled so it holds one row per ship, in the order of
				// BattleSession.allShips.
				screen.weaponsManager.tableShips.removeAll();
				
				for(int x=0;x<BattleSession.allShips.size();x++){
					// Each row starts enabled, with index 0, charge 0 and box text "0k km"; only
					// the ship and its name differ.
					TableData t = new TableData();
						t.isEnabled = true;
						t.index = 0;
						t.chargePercent = 0f;
						t.boxText = "0k km";
						t.ship = (AttackFighter)BattleSession.allShips.elementAt(x);
						t.mainText = t.ship.getName();
						
						screen.weaponsManager.tableShips.addData(t);
						
				}
			}
			
			if(motify.type.equals("EVENT_[YELLOW_ALERT]")){
				screen.diagManager.gotoYellowAlert();
			}else if(motify.type.equals("EVENT_[RED_ALERT]")){
				screen.diagManager.gotoRedAlert();
			}else{
				// With exactly one mission the Captain shows it alone; with none or several it
				// shows the mission list.
				if(MissionHelper.getHelper().currentMissions.size()==1){
					screen.captainManager.showOnlyMission();
				}else{
					screen.captainManager.showMissions();
				}
			}
			
		}
		
	}
	
	/**
	 * When the player's ship is hit and there is no live weapons target, the ship in the event
	 * becomes the new weapons target and the target panel switches to weapons mode only. An
	 * existing target that is still alive is kept.
	 */
	class ShipEventListener implements ShipListener{

		BridgeScreen screen;
		
		public ShipEventListener(BridgeScreen currentScreen){
			screen = currentScreen;
		}
		
		@Override
		public void eventFired(ShipEvent motify) {
			if(motify.shipHit && (GameSession.wepTarget == null || GameSession.wepTarget.getShipTarget() == null || GameSession.wepTarget.getShipTarget().destroyed)){//auto target enemy
				GameSession.wepTarget = new Target((AttackFighter)motify.target);
				screen.targetManager.hideAll();
				screen.targetManager.showWepMode();
				
			}
			
		}
		
	}
}
