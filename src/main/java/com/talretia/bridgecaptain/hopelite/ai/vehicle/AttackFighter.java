/*
 * A combat ship that takes damage, chooses and chases targets, moves, and draws itself. Damage
 * enters through calcDamage. It records threat per attacker, drains shields first, and sends the
 * remaining damage to the hull or to one named section through takeHullDamage or
 * takeSectionDamage. Each tick, intel dispatches on attactType or AGGRO_STATE between
 * searchfortarget (picking g_targetedShip) and attack/chaseAttack (steering, throttling and
 * firing), then turns the direction into a heading angle and moves the ship. Damage sets the hit
 * flags, which the render methods read and clear to start the matching animations, and
 * RenderGraphics hands out loot and checks the mission once the destruction play is reached.
 */
package com.talretia.bridgecaptain.hopelite.ai.vehicle;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.Universe;
import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.bridgecaptain.management.ShipSection;
import com.talretia.bridgecaptain.management.adventure.MessageNotifier;
import com.talretia.bridgecaptain.management.adventure.MissionEvent;
import com.talretia.bridgecaptain.management.adventure.MissionHelper;
import com.talretia.bridgecaptain.management.adventure.ShipEvent;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector;
import com.talretia.microgen.ui.FramePanel;

public class AttackFighter extends AbstractShip {

	/**
	 * Set by calcDamage on every hit; RenderShapes clears it after drawing the larger hit circle
	 * once.
	 */
	boolean g_f_wasHit = false;

	/**
	 * Set when armor reaches zero; RenderGraphics clears it and starts the explode and destroyed
	 * plays.
	 */
	boolean g_explode = false;

	/**
	 * Set when a hit lands while shields are up; RenderGraphics clears it and switches the main
	 * frames to the shield-hit play names.
	 */
	boolean g_shieldHit = false;

	/**
	 * Set when a hit lands with no shields; RenderGraphics clears it and restarts the overlay on
	 * the HIT play.
	 */
	boolean g_Hit = false;

	/**
	 * Camera-relative position, refreshed at the start of every RenderShapes call from position
	 * minus the camera target.
	 */
	int camx = 0;

	int camy = 0;

	/**
	 * Heading in degrees, derived from g_Direction in intel and copied into both frame panels
	 * before each draw.
	 */
	double angle = 0;

	public static final int ATTACK_CHASE = 1;

	public static final int ATTACK_SHADOW = 2;

	public static final int ATTACK_ORBIT = 3;

	int ATTACKSTATE = ATTACK_CHASE;

	public String Cargo;

	public String LifeSigns;

	public String Type;

	public String HullType;

	public String humanView;

	public String hailView;

	public Bitmap wireframe;

	public Bitmap screenview;

	/**
	 * Loaded on the first far-view draw from the ship color; it stays null when the color matches
	 * neither the player nor the enemy color.
	 */
	Bitmap shipSymbol = null;
	
	/**
	 * Name-label font, with a base height of 20 scaled to the display.
	 */
	Font font20 = Font.getDefault().derive(1,Display.getScaledCompHeight(20));

	/**
	 * Shield-reduced damage from the last takeHullDamage or takeSectionDamage call, kept as a
	 * float until it is applied.
	 */
	float armorDamage;
	
	/**
	 * When set, destroying this ship ends the game unless this mission is already in the helper's
	 * finished list.
	 */
	public String neededMission;
	
	/**
	 * Cargo given to the mission system when the destruction play is reached; it is nulled
	 * afterwards so it is granted only once.
	 */
	public String loot;
	
	/**
	 * Section last looked up by takeSectionDamage.
	 */
	ShipSection section;

	/**
	 * True paints the animated frames; false paints a colored triangle symbol instead.
	 */
	boolean isCloseUp = false;

	/**
	 * Set when the overlay is on frame 0 of its DESTROYED play; it hides the symbol and the name
	 * label from then on.
	 */
	public boolean destroyed = false;

	public FramePanel overlayPanel;
	
	/**
	 * Reused each frame to position both panels.
	 */
	Point tLoc = new Point();
	
	/**
	 * Every constructor ends with createSections, so the section table is filled before any damage
	 * can arrive.
	 */
	public AttackFighter() {
		createSections();
	}

	public AttackFighter(String name, int variation, Statistics baseStats, int color, FramePanel frames, FramePanel overlayPanel, Vector pos, Vector direction, float radar) {
		// Armor maximum, experience and maximum speed all come from baseStats here rather than
		// from separate arguments.
		super(name, variation, baseStats, color, frames, pos, direction, baseStats.getMaxHitPoints(), baseStats.getExperience(), radar, baseStats.getMaxSpeed());
		this.overlayPanel = overlayPanel;
		createSections();
	}
	
	public AttackFighter(String name, int variation, Statistics baseStats, int color, FramePanel frames, FramePanel overlayPanel, Vector pos, Vector direction, int armorMax, int xp, float radar, float speedMax) {
		super(name, variation, baseStats, color, frames, pos, direction, armorMax, xp, radar, speedMax);
		this.overlayPanel = overlayPanel;
		createSections();
	}

	public AttackFighter(String name, int variation, Statistics baseStats, int color, FramePanel frames, FramePanel overlayPanel, AbstractWeapon[] g_Weapons, Vector pos, Vector direction, int armorMax, int shieldMax, int xp, float radar, float speedMax) {
		// This variant also passes a weapon array and a shield maximum to the superclass.
		super(name, variation, baseStats, color, frames, g_Weapons, pos, direction, armorMax, shieldMax, xp, radar, speedMax);
		this.overlayPanel = overlayPanel;
		createSections();
	}
	
	public void createSections() {
		// Sections are stored under the string keys takeSectionDamage looks up: "0" weapons, "1"
		// engines, "2" hull, "3" shields, "4" comms. Each one is also appended to shipSections, so
		// keys and list must stay consistent if sections change.
		shipSectionsTable.put("0",new ShipSection("Weapons", this,ShipSection.SECTION_WEAPONS));
		shipSections.addElement(shipSectionsTable.get("0"));
		shipSectionsTable.put("4",new ShipSection("Communications", this,ShipSection.SECTION_COMM));
		shipSections.addElement(shipSectionsTable.get("4"));
		shipSectionsTable.put("3",new ShipSection("Shields", this,ShipSection.SECTION_SHIELDS));
		shipSections.addElement(shipSectionsTable.get("3"));
		shipSectionsTable.put("2",new ShipSection("Hull", this,ShipSection.SECTION_HULL));
		shipSections.addElement(shipSectionsTable.get("2"));
		shipSectionsTable.put("1",new ShipSection("Engines", this,ShipSection.SECTION_ENGINES));
		shipSections.addElement(shipSectionsTable.get("1"));		
	}

	/**
	 * Places the ship and sets AGGRO_STATE directly; intel only reads that state when attactType
	 * is not one of the manual or auto-waypoint modes.
	 */
	public void init(float x, float y, int attackState) {
		setPosition(x, y);
		AGGRO_STATE = attackState;
	}

	/**
	 * With shields up, the main ship keeps damage times (1 - GameSession.sheildEnergy) and any
	 * other ship keeps half. Example: 15 damage on a shielded non-main ship gives 7.5, which is
	 * cut to 7 armor lost. Armor drops and a message is posted only when the truncated value is at
	 * least 1; messages are green for other ships and red for the main ship.
	 */
	public void takeHullDamage(int damage, boolean hasShield) {
		if (hasShield) {
			if (this == BattleSession.mainShip) {
				armorDamage = damage * (1 - GameSession.sheildEnergy);
			} else {
				armorDamage = damage * 0.5f;
			}
		} else {
			armorDamage = damage;
		}

		if ((int) armorDamage > 0) {
			if (this != BattleSession.mainShip) {
				MessageNotifier.addMessage(getName() + " took +" + ((int) armorDamage) + " hull damage", "GREEN");
			} else {
				MessageNotifier.addMessage(getName() + " took +" + ((int) armorDamage) + " hull damage", "RED");
			}

			g_Armor = g_Armor - (int) armorDamage;
		}
	}

	/**
	 * Uses the same shield reduction as takeHullDamage, then applies the truncated amount to the
	 * comms, weapons or engines section. When that section's takeDamage returns false, a loss
	 * message is posted under both the WINDOW and YELLOW tags. Hull and shield targets are not
	 * handled here; calcDamage routes those to takeHullDamage instead.
	 */
	public void takeSectionDamage(int damage, boolean hasShield, int etargetSection) {
		if (hasShield) {
			if (this == BattleSession.mainShip) {
				armorDamage = damage * (1 - GameSession.sheildEnergy);
			} else {
				armorDamage = damage * 0.5f;
			}
		} else {
			armorDamage = damage;
		}

		// This test is on the float, so a reduced value such as 0.5 still posts a "+0" message and
		// passes 0 to the section.
		if (armorDamage > 0) {
			if (etargetSection == ShipSection.SECTION_COMM) {
				section = (ShipSection)shipSectionsTable.get("4");
				if (this != BattleSession.mainShip) {
					MessageNotifier.addMessage(getName() + " took +" + ((int) armorDamage) + " COMM damage", "GREEN");
				} else {
					MessageNotifier.addMessage(getName() + " took +" + ((int) armorDamage) + " COMM damage", "RED");
				}
				if (!section.takeDamage((int)armorDamage,ShipSection.SECTION_COMM)) {
					MessageNotifier.addMessage(getName() + " has lost the use of their COMM", "WINDOW");
					
					MessageNotifier.addMessage(getName() + " has lost the use of their COMM", "YELLOW");
					
					etargetSection = ShipSection.SECTION_HULL;
				}				
			} 
			if (etargetSection == ShipSection.SECTION_WEAPONS) {
				section = (ShipSection)shipSectionsTable.get("0");
				if (this != BattleSession.mainShip) {
					MessageNotifier.addMessage(getName() + " took +" + ((int) armorDamage) + " weapons damage", "GREEN");
				} else {
					MessageNotifier.addMessage(getName() + " took +" + ((int) armorDamage) + " weapons damage", "RED");
				}
				if (!section.takeDamage((int)armorDamage,ShipSection.SECTION_WEAPONS)) {
					MessageNotifier.addMessage(getName() + " has lost the use of their weapons", "WINDOW");
					
					MessageNotifier.addMessage(getName() + " has lost the use of their weapons", "YELLOW");
					
					etargetSection = ShipSection.SECTION_HULL;
				}				
			}			
			if (etargetSection == ShipSection.SECTION_ENGINES) {
				section = (ShipSection)shipSectionsTable.get("1");
				if (this != BattleSession.mainShip) {
					MessageNotifier.addMessage(getName() + " took +" + ((int) armorDamage) + " engines damage", "GREEN");
				} else {
					MessageNotifier.addMessage(getName() + " took +" + ((int) armorDamage) + " engines damage", "RED");
				}
				if (!section.takeDamage((int)armorDamage,ShipSection.SECTION_ENGINES)) {
					MessageNotifier.addMessage(getName() + " has lost the use of their engines", "WINDOW");
					
					MessageNotifier.addMessage(getName() + " has lost the use of their engines", "YELLOW");
					// Zeroing the maximum as well stops chaseAttack from speeding the ship back
					// up, because it only adds speed while below the maximum.
					setSpeed(0);
					setSpeedMax(0);
				}				
			}			
			
		}
	}
	
	/**
	 * Called when a weapon from enemyShip hits this ship. It fires a ShipEvent to any observer,
	 * adds damage to the attacker's total in threatTable, then drains shields before armor. With
	 * shields up, the full damage comes off the shield and a shield-reduced share also reaches
	 * hull or section. Example: shield 10, 15 damage to a non-main ship's hull. takeHullDamage
	 * removes 7 armor, the shield falls to -5, so 5 more armor is lost and the shield resets to 0.
	 */
	public void calcDamage(int damage, AbstractShip enemyShip) {
		int targetSection = enemyShip.targetSection;
		int totalDamage = 0;
		ShipEvent se = new ShipEvent();
		se.target = enemyShip;
		se.owner = this;
		se.shipHit = true;
		if (observer != null) {
			observer.eventFired(se);
		}
		
		// Threat totals are stored as decimal strings keyed by the ship ID as text, so they are
		// parsed, added to and written back; a first hit starts from 0.
		if (threatTable.get(enemyShip.getID() + "") != null) {
			totalDamage = Integer.parseInt((String)threatTable.get(enemyShip.getID() + ""));
		}
		totalDamage = totalDamage + damage;
		threatTable.put(enemyShip.getID() + "", totalDamage + "");
		
    	// A non-main ship under manual direction switches to attacking whoever hit it.
    	if (attactType == ATTACKTYPE_MANUAL_DIR) {
    		if (this != BattleSession.mainShip) {
    			attactType = ATTACKTYPE_ATTACK_ENEMY;
    			
	    		g_targetedShip = enemyShip;
    		}
    	}
		
		boolean hadShields = false;
		g_f_wasHit = true;
		if (getShield() > 0) {
			setShield(getShield() - damage);
			g_shieldHit = true;
			hadShields = true;
			
	    	if (this != BattleSession.mainShip) {
	    		MessageNotifier.addMessage(getName() + " took +" + damage + " shield damage", "GREEN");
	    	} else {
	    		MessageNotifier.addMessage(getName() + " took +" + damage + " shield damage", "RED");
	    	}			
	    	
	    	if (targetSection == ShipSection.SECTION_HULL || targetSection == ShipSection.SECTION_SHIELDS) {
				takeHullDamage(damage, true);
	    	} else {
				takeSectionDamage(damage, true, targetSection);	    		
	    	}
			
		} else {
			g_Hit = true;

			if (targetSection != ShipSection.SECTION_HULL && targetSection != ShipSection.SECTION_SHIELDS) {
				takeSectionDamage(damage, false, targetSection);	    		
			} else {
				takeHullDamage(damage, false);
			}
		}

		// Shield points the hit went past spill into armor, then the shield is clamped to 0; the
		// lost-shields message is posted only if shields were up before this hit.
		if (getShield() < 0) {
			g_Armor += getShield();
	    	
			if (this != BattleSession.mainShip) {
	    		MessageNotifier.addMessage(getName() + " took +" + -getShield() + " hull damage", "GREEN");	    		
			} else {
	    		MessageNotifier.addMessage(getName() + " took +" + -getShield() + " hull damage", "RED");
			}
			
			setShield(0);

			if (hadShields) {
				MessageNotifier.addMessage(getName() + " has lost shields", "WINDOW");
				MessageNotifier.addMessage(getName() + " has lost shields", "YELLOW");
			}
		}
		// Armor is clamped at 0 and the ship is marked dead. The explosion sound plays here, while
		// g_explode starts the animation on the next RenderGraphics call.
		if (g_Armor <= 0) {
			g_explode = true;
			g_isAlive = false;
			g_Armor = 0;
			SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_EXPLODE]);

    		MessageNotifier.addMessage(getName() + " was destroyed by " + enemyShip.getName(), "WINDOW");				
    		
    		MessageNotifier.addMessage(getName() + " was destroyed by " + enemyShip.getName(), "YELLOW");				
			
		}
	}

	/**
	 * Draws the ship, then every weapon still in flight. The main ship reads g_Weapons without a
	 * null check, so it needs a weapon array; other ships draw weapons only when they have weapons
	 * and a target.
	 */
	public void Render(Graphics g) {
		RenderGraphics(g);

		if (this == BattleSession.mainShip) {
			for (int i_weapon = 0; i_weapon < g_Weapons.length; i_weapon++) {
				if (g_Weapons[i_weapon].isOnRoute()) {
					g_Weapons[i_weapon].Render(g);
				}
			}
		} else { // enemy shooting
			if (g_Weapons != null && g_targetedShip != null) {
				for (int i_weapon = 0; i_weapon < g_Weapons.length; i_weapon++) {
					if (g_Weapons[i_weapon].isOnRoute()) {
						g_Weapons[i_weapon].Render(g);
					}
				}
			}
		}
	}

	/**
	 * Places both panels at the camera-relative position, then paints either the animated frames
	 * (close-up) or the triangle symbol, then the overlay, then a name label for non-main ships.
	 * Pending hit, shield and explode flags are turned into play names and cleared, so each starts
	 * an animation once. When the overlay sits on frame 0 of DESTROYED, the ship is marked
	 * destroyed, loot is granted and the required mission is checked.
	 */
	public void RenderGraphics(Graphics g) {
		getFrames().angle = angle;
		overlayPanel.angle = angle;

		int x = (int)getPosition().x;
		int y = (int)getPosition().y;

		// The panel location subtracts half the triangle width on x but adds half its height on y,
		// and stays unscaled; the symbol and label below go through Display scaling.
		tLoc.x = x - BattleSession.cameraTarget.x - MathTools.round(Assests.greentriangle.width / 2.0F);
		tLoc.y = y - BattleSession.cameraTarget.y + MathTools.round(Assests.greentriangle.height / 2.0F);
		
		overlayPanel.setUnscaledLocation(tLoc);
		getFrames().setUnscaledLocation(tLoc);
		
		if (isCloseUp) {
			getFrames().paint(g);
		} else {

			if (shipSymbol == null) {
				
				if (getColor() == BattleSession.playerColor) {
					shipSymbol = ResourceHelper.getBitmapResource("greentriangle.png");
				}
				if (getColor() == BattleSession.enemyColor) {
					shipSymbol = ResourceHelper.getBitmapResource("redtriangle.png");
				}
			}

			if (!destroyed) {
				// Both the player and enemy symbols are drawn with the green triangle's width and
				// height, at the scaled camera-relative position plus half that size.
				g.drawBitmap(drawDepth,Display.getScaledCompWidth((int) getPosition().x - BattleSession.cameraTarget.x + MathTools.round(Assests.greentriangle.width / 2.0F)) ,Display.getScaledCompHeight((int) getPosition().y - BattleSession.cameraTarget.y + MathTools.round(Assests.greentriangle.height / 2.0F)),	//Tri using Bmp
						Assests.greentriangle.width, Assests.greentriangle.height, 
						shipSymbol, 0, 0); 
		
			}
		
		}

		overlayPanel.paint(g);

		// The name label sits 5 right of and 40 above the symbol position, after scaling.
		x = 	Display.getScaledCompWidth((int) getPosition().x - BattleSession.cameraTarget.x + MathTools.round(Assests.greentriangle.width / 2.0F)) + 5;
		y = Display.getScaledCompHeight((int) getPosition().y - BattleSession.cameraTarget.y + MathTools.round(Assests.greentriangle.height / 2.0F)) - 40 ;

		if ((this != BattleSession.mainShip) && !destroyed) {
			g.setFont(font20);
			g.setColor(g_Color);
			g.drawText(getName(), x , y );
		}

		if (g_shieldHit) {
			g_shieldHit = false;
			// Restarts the main frames from frame 0 on the SHDHIT and SHEILD play names.
			String[] playSets = {"SHDHIT", "SHEILD"};
			getFrames().setPlayNames(playSets);
			getFrames().setFrameNumber(0);
		}

		if (g_Hit) {
			overlayPanel.setFrameNumber(0);
			g_Hit = false;
			// Only the first entry is filled; the second stays null.
			String[] playSets = new String[2];
			playSets[0] = "HIT";
			overlayPanel.setPlayNames(playSets);
		}
		
		if (g_explode) {
			overlayPanel.setFrameNumber(0);
			g_explode = false;
			// The overlay gets the EXPLODE and DESTROYED play names, while the main frames are set
			// straight to DESTROYED from frame 0.
			String[] playSets = { "EXPLODE", "DESTROYED" };
			overlayPanel.setPlayNames(playSets);
			getFrames().setFrameNumber(0);
			getFrames().setPlayName(new String("DESTROYED"));
		}
		
		// This test is true on every frame the overlay rests on frame 0 of DESTROYED; nulling loot
		// below keeps the cargo from being added more than once.
		if (overlayPanel.getPlayName() != null && overlayPanel.cFrame == 0 && overlayPanel.getPlayName().equals("DESTROYED")) {
			destroyed = true;
			
			if (loot != null && loot.length() > 0) {
				MissionHelper.getHelper().processEvent(new MissionEvent("EVENT_[ADD_CARGO]:",loot));
				loot = null;
			}
			
			if (neededMission != null && neededMission.length() > 0) {
				boolean foundMission = false;
				// Scans the whole finished list with equals; if the required mission is not found,
				// GameSession.gameOver is set to a message.
				for (int i = 0; i < MissionHelper.getHelper().finishedMissions.size(); i++) {
					if (MissionHelper.getHelper().finishedMissions.elementAt(i).equals(neededMission)) {
						foundMission = true;
					}
				}
				
				if (!foundMission) {
					GameSession.gameOver = "You destroyed a ship that's vital to the mission!!";
				}
				
				return;
			}
		}
	}

	/**
	 * Draws the ship as shapes at the camera-relative position: a small marker whose color changes
	 * once the ship is dead, and a body circle in the ship color that changes when the shield is 0
	 * or armor is gone. A larger circle appears for one frame after a hit, and a line runs 10
	 * units along g_Direction. In Universe.VoberseMode, living ships also get a name and a stats
	 * box with three bars.
	 */
	public void RenderShapes(Graphics g) {
		camx = (int) getPosition().x - BattleSession.cameraTarget.x;
		camy = (int) getPosition().y - BattleSession.cameraTarget.y;

		g.setColor(16753920);
		if (!isAlive()) {
			g.setColor(8421504);
		}
		g.fillCompareArc(
				camx,
				camy,
				Display.getScaledCompWidth(5), Display.getScaledCompHeight(5), 0, 360);

		g.setColor(g_Color);
		if (getShield() == 0) {
			g.setColor(16776960);
		}
		if (g_Armor <= 0) {
			g.setColor(0);
		}
		g.fillCompareArc(
				camx - 1,
				camy - 1,
				Display.getScaledCompWidth(g_Size), Display.getScaledCompHeight(g_Size), 0, 360);

		if (g_f_wasHit) {
			g_f_wasHit = false;
			g.setColor(16711680);
			g.fillCompareArc(
					camx - 5,
					camy - 5,
					Display.getScaledCompWidth(g_Size + 10), Display.getScaledCompHeight(g_Size + 10), 0, 360);
		}

		g.drawCompareLine(
				camx + 2,
				camy + 2,
				Display.getScaledCompWidth((int) ((getPosition().x - BattleSession.cameraTarget.x) + (g_Direction.x * 10)) + 2),
				Display.getScaledCompHeight((int) ((getPosition().y - BattleSession.cameraTarget.y) + (g_Direction.y * 10)) + 2));

		if (Universe.VoberseMode) {
			if (isAlive()) {
				g.setColor(16777215);

				g.setFont(Font.getDefault().derive(1,Display.getScaledCompHeight(20)));
				g.drawCompareText(getName(), camx + 5,
						camy - 40);

				// stats box background
				g.setColor(new Color(0, 0, 100).toRGB());
				// A ship whose color equals 16711680 gets a box filled from Color(100, 0, 0)
				// instead of Color(0, 0, 100); the border below follows the same rule.
				if (getColor() == 16711680) {
					g.setColor((new Color(100, 0, 0).toARGB()));
				}
				g.fillCompareRect(
						camx + 5, camy - 35,
						Display.getScaledCompWidth(30),
						Display.getScaledCompHeight(20));

				g.setColor((new Color(0, 0, 200).toARGB()));
				if (getColor() == 16711680) {
					g.setColor((new Color(200, 0, 0).toARGB()));
				}
				g.drawCompareRect(
						camx + 5, camy - 35, 
						Display.getScaledCompWidth(30), 
						Display.getScaledCompHeight(20));

				// Each bar is 20 units long at full value and starts at camx + 10. Example: shield
				// 5 of 10 gives 0.5 * 20 = 10, so the line ends at camx + 20; armor and speed use
				// the same formula.
				float percent = (float) getShield()
						/ (float) getShieldMax();
				percent *= 20;
				g.setColor(16711680);
				g.drawCompareLine(camx + 10, camy - 20, camx
						+ (int) percent + 10, camy - 20);

				percent = ((float) g_Armor / (float) getArmorMax()) * 20;
				g.setColor(16777215);
				g.drawCompareLine(camx + 10, camy - 25, camx
						+ (int) percent + 10, camy - 25);

				percent = (g_Speed / getSpeedMax()) * 20;
				g.setColor(16776960);
				g.drawCompareLine(camx + 10, camy - 30, camx
						+ (int) percent + 10, camy - 30);

			}
		}
	}

	/**
	 * One AI tick. Manual direction and manual waypoint both call flightPath (true only for
	 * direction mode), auto waypoint calls autoflightPath, manual stop zeroes speed, and any other
	 * type lets AGGRO_STATE choose attack or searchfortarget. A dead ship skips all of this but
	 * still updates its angle and moves at its current speed.
	 */
	public void intel() {
		if (g_isAlive) {

			if (attactType == ATTACKTYPE_MANUAL_DIR) {
				flightPath(true);
			} else if (attactType == ATTACKTYPE_MANUAL_WAYPOINT) {
				flightPath(false);
			} else if (attactType == ATTACKTYPE_AUTO_WAYPOINT) {
				autoflightPath();
			} else if (attactType == ATTACKTYPE_MANUAL_STOP) {
				setSpeed(0);
			} else {

				switch (AGGRO_STATE) {
				case ACTIVE: {
					attack();
					break;
				}
				case SEARCHING: {
					searchfortarget();
					break;
				}
				}
			}
		}

		// The atan of the absolute components gives 0..90, and the quadrant tests plus the final
		// 360 - angle turn it into a full-circle heading. Example: direction (-1, -1) gives 45,
		// then 180 - 45 = 135, then 360 - 135 = 225. Direction (1, 0) gives 0, then 360, then 0.
		angle = Math.toDegrees(MathTools.atan((double) Math.abs(g_Direction.y)
				/ Math.abs(g_Direction.x)));

		if (g_Direction.x < 0 && g_Direction.y < 0) {
			angle = 180 - angle;
		}
		if (g_Direction.x < 0 && g_Direction.y >= 0) {
			angle = 180 + angle;
		}
		if (g_Direction.x >= 0 && g_Direction.y >= 0) {
			angle = 360 - angle;
		}

		angle = 360 - angle;

		// Moves one step of unit direction times speed per call, so speed is in position units per
		// tick.
		setPosition(getPosition().x + g_Direction.x * g_Speed, getPosition().y + g_Direction.y
				* g_Speed);
	}

	/**
	 * Returns the angle in degrees between the vectors from the origin point to A and to B, using
	 * the dot product over both lengths and then arc cosine. If either point equals the origin or
	 * A equals B, it returns 0, which avoids dividing by a zero length. The last two parameters
	 * come in the order By, Bx. Example: origin (0,0), A (1,0), B (0,1) gives dot 0, so acos(0) =
	 * 90.
	 */
	public double getAngleBetweenLinesVect(double Origx, double Origy,
			double Ax, double Ay, double By, double Bx) {
		double theta = 0;
		if (((Origy == Ay) && (Origx == Ax)) || ((Origy == By) && (Origx == Bx))
				|| (Ay == By) && (Ax == Bx)) {
			theta = 0;
		} else {

			double Vxa = Origx - Ax;
			double Vya = Origy - Ay;
			double Vxb = Origx - Bx;
			double Vyb = Origy - By;

			double vectorDot = (Vxa * Vxb) + (Vya * Vyb);

			double Amag = Math.sqrt((Vxa * Vxa) + (Vya * Vya));
			double Bmag = Math.sqrt((Vxb * Vxb) + (Vyb * Vyb));
			double ABmagRec = Amag * Bmag;

			theta = (MathTools.acos(vectorDot / ABmagRec)) * (180 / Math.PI);
		}
		return theta;
	}

	/**
	 * Chooses g_targetedShip from g_enemyList by attactType and sets AGGRO_STATE to ACTIVE if a
	 * target results. The weakest, strongest, closest, defend and threat modes share one
	 * running-extreme scan. A living ship updates the extreme, and a living ship equal to the
	 * current extreme becomes the candidate, so ties go to the later ship. An attactType with no
	 * case here leaves the target unchanged.
	 */
	public void searchfortarget() {
		int highestThreat = 0;
		int smallestHP = 999999999;
		int largestHP = 0;
		int closestDistance = 999999999;
		int defendhighestThreat = 0;
		int shipHP;
		int distance;
		int threat;
		
		if (g_enemyList == null)
			return;
		
		AbstractShip newTarget;
		switch (attactType) {
		case ATTACKTYPE_WEAKEST: {// Weakest
			newTarget = null;
			// Example: living enemies with armor plus shield of 30, 20 and 20 give a smallest
			// value of 20, and the third ship wins the tie.
			for (int i = 0; i < g_enemyList.getShips().length; i++) {
				shipHP = (g_enemyList.getShips()[i].getArmor() + g_enemyList
						.getShips()[i].getShield());
				if (g_enemyList.getShips()[i].isAlive()) {
					smallestHP = Math.min(smallestHP, shipHP);
				}
				if (shipHP == smallestHP) {
					if (g_enemyList.getShips()[i].isAlive()) {
						newTarget = g_enemyList.getShips()[i];
					}
				}
			}
			g_targetedShip = newTarget;
			break;
		}
		case ATTACKTYPE_STRONGEST: {// Strongest
			newTarget = null;
			for (int i = 0; i < g_enemyList.getShips().length; i++) {
				shipHP = (g_enemyList.getShips()[i].getArmor() + g_enemyList
						.getShips()[i].getShield());
				if (g_enemyList.getShips()[i].isAlive()) {
					largestHP = Math.max(largestHP, shipHP);
				}
				if (shipHP == largestHP) {
					if (g_enemyList.getShips()[i].isAlive()) {
						newTarget = g_enemyList.getShips()[i];
					}
				}
			}
			g_targetedShip = newTarget;
			break;
		}
		case ATTACKTYPE_CLOSEST: {// Closest
			newTarget = null;
			for (int i = 0; i < g_enemyList.getShips().length; i++) {
				float a = Math.abs(g_enemyList.getShips()[i].getPosition().x
						- getPosition().x);
				float b = Math.abs(g_enemyList.getShips()[i].getPosition().y
						- getPosition().y);
				// Straight-line distance, rounded to an int before the comparison.
				distance = (int) MathTools.round(Math.sqrt(a * a + b * b));
				if (g_enemyList.getShips()[i].isAlive()) {
					closestDistance = Math.min(closestDistance, distance);
				}
				if (closestDistance == distance) {
					if (g_enemyList.getShips()[i].isAlive()) {
						newTarget = g_enemyList.getShips()[i];
					}
				}
			}
			g_targetedShip = newTarget;
			break;
		}
		case ATTACKTYPE_DEFEND: {// Defending
			newTarget = null;
			for (int i = 0; i < g_enemyList.getShips().length; i++) {
				// Test if ship was in threattable
				if (defendShip.threatTable
						.get(g_enemyList.getShips()[i].getID() + "") == null) {
					// An enemy missing from the defended ship's table gets a random starting
					// threat from MathTools.nextInt(10), so every ID has a value to parse; this
					// mode needs defendShip to be set.
					defendShip.threatTable.put(g_enemyList.getShips()[i]
							.getID()
							+ "", MathTools.nextInt(10) + "");
				}
				threat = Integer.parseInt((String) defendShip.threatTable
						.get(g_enemyList.getShips()[i].getID() + ""));
				if (g_enemyList.getShips()[i].isAlive()) {
					defendhighestThreat = Math.max(defendhighestThreat, threat);
				}
				if (defendhighestThreat == threat) {
					if (g_enemyList.getShips()[i].isAlive()) {
						newTarget = g_enemyList.getShips()[i];
					}
				}
			}
			g_targetedShip = newTarget;
			break;
		}
		case ATTACKTYPE_THREAT: { // Most Threat
			newTarget = null;
			for (int i = 0; i < g_enemyList.getShips().length; i++) {
				// Test if ship was in threattable
				if (threatTable.get(g_enemyList.getShips()[i].getID() + "") == null) {
					// Same seeding for this ship's own table; calcDamage later adds real damage
					// onto these entries.
					threatTable.put(g_enemyList.getShips()[i].getID() + "",
							MathTools.nextInt(10) + "");
				}
				threat = Integer.parseInt((String) threatTable
						.get(g_enemyList.getShips()[i].getID() + ""));
				if (g_enemyList.getShips()[i].isAlive()) {
					highestThreat = Math.max(highestThreat, threat);
				}
				if (highestThreat == threat) {
					if (g_enemyList.getShips()[i].isAlive()) {
						newTarget = g_enemyList.getShips()[i];
					}
				}
			}
			g_targetedShip = newTarget;
			break;
		}
		case ATTACKTYPE_TARGETFLYING: { // Weapon target chosen by the player
			// Only the main ship takes its target from GameSession.wepTarget; other ships keep
			// their current one. The ship stops when there is no target or the target is already
			// destroyed, and the cast requires the target to be an AttackFighter.
			if (this == BattleSession.mainShip) {
				if (GameSession.wepTarget != null) {
					g_targetedShip = GameSession.wepTarget
							.getShipTarget();
				} else {
					g_targetedShip = null;
				}
			}
			if (g_targetedShip == null) {
				setSpeed(0);
			} else {
				if (((AttackFighter)g_targetedShip).destroyed)
					setSpeed(0);
			}
			break;
		}
		}

		if (g_targetedShip != null) {
			AGGRO_STATE = ACTIVE; // Attacking Mode
		}
	}

	/**
	 * Same choice as searchfortarget for the closest, defend, threat and player-chosen modes,
	 * without weakest or strongest and without stopping the ship. The defend branch does not seed
	 * missing entries, so every enemy must already be in defendShip.threatTable, or
	 * Integer.parseInt receives null and throws.
	 */
	public void prioritytarget() {
		int highestThreat = 0;
		int closestDistance = 999999999;
		int defendhighestThreat = 0;
		int distance;
		int threat;
		
		if (g_enemyList == null)
			return;
		
		AbstractShip newTarget;
		switch (attactType) {
		case ATTACKTYPE_CLOSEST: {// Closest
			newTarget = null;
			for (int i = 0; i < g_enemyList.getShips().length; i++) {
				float a = Math.abs(g_enemyList.getShips()[i].getPosition().x
						- getPosition().x);
				float b = Math.abs(g_enemyList.getShips()[i].getPosition().y
						- getPosition().y);
				distance = (int) MathTools.round(Math.sqrt(a * a + b * b));
				if (g_enemyList.getShips()[i].isAlive()) {
					closestDistance = Math.min(closestDistance, distance);
				}
				if (closestDistance == distance) {
					if (g_enemyList.getShips()[i].isAlive()) {
						newTarget = g_enemyList.getShips()[i];
					}
				}
			}
			g_targetedShip = newTarget;
			break;
		}
		case ATTACKTYPE_DEFEND: {// Defending
			newTarget = null;
			for (int i = 0; i < g_enemyList.getShips().length; i++) {
				threat = Integer.parseInt((String) defendShip.threatTable
						.get(g_enemyList.getShips()[i].getID() + ""));
				if (g_enemyList.getShips()[i].isAlive()) {
					defendhighestThreat = Math.max(defendhighestThreat, threat);
				}
				if (defendhighestThreat == threat) {
					if (g_enemyList.getShips()[i].isAlive()) {
						newTarget = g_enemyList.getShips()[i];
					}
				}
			}
			g_targetedShip = newTarget;
			break;
		}
		case ATTACKTYPE_THREAT: { // Most Threat
			newTarget = null;
			for (int i = 0; i < g_enemyList.getShips().length; i++) {
				// Test if ship was in threattable
				if (threatTable
						.get(g_enemyList.getShips()[i].getID() + "") == null) {
					threatTable.put(
							g_enemyList.getShips()[i].getID() + "",
							MathTools.nextInt(10) + "");
				}
				threat = Integer
						.parseInt((String) threatTable.get(g_enemyList
								.getShips()[i].getID() + ""));
				if (g_enemyList.getShips()[i].isAlive()) {
					highestThreat = Math.max(highestThreat, threat);
				}
				if (highestThreat == threat) {
					if (g_enemyList.getShips()[i].isAlive()) {
						newTarget = g_enemyList.getShips()[i];
					}
				}
			}
			g_targetedShip = newTarget;
			break;
		}
		case ATTACKTYPE_TARGETFLYING: { // Weapon target chosen by the player
			if (this == BattleSession.mainShip) {
				if (GameSession.wepTarget != null) {
					g_targetedShip = GameSession.wepTarget
							.getShipTarget();
				} else {
					g_targetedShip = null;
				}
			}
		}
		}

		if (g_targetedShip != null) {
			AGGRO_STATE = ACTIVE; // Attacking Mode
		}
	}

	/**
	 * With no target, the ship drops to SEARCHING so the next intel call runs searchfortarget;
	 * otherwise it chases.
	 */
	public void attack() {
		if (g_targetedShip == null) {
			AGGRO_STATE = SEARCHING; // looking for targets
		} else {
			chaseAttack();
		}
	}

	/**
	 * Chases, steers toward and fires at g_targetedShip; a dead target is cleared and the state
	 * goes back to SEARCHING. A stopped ship is set to 0.001 so that percentage growth has a base.
	 * Below the maximum, speed grows 10% per tick, so 0.001 becomes 0.0011.
	 */
	public void chaseAttack() {
		if (g_targetedShip.isAlive() == false) {
			g_targetedShip = null;
			AGGRO_STATE = SEARCHING; // go back to searching
		} else {

			float speedDiff = 0;

			if (g_Speed == 0) {
				g_Speed = 0.001f;
			}

			if (g_Speed < getSpeedMax()) {
				speedDiff = g_Speed * 0.1f;
			}

			float test1 = Math.abs(g_targetedShip.getPosition().x - getPosition().x);
			float test2 = Math.abs(g_targetedShip.getPosition().y 
					- getPosition().y);

			// Within 50 units on both axes, faster than 0.5, roughly heading the same way as the
			// target (positive dot product), and getting closer by one step: the ship slows by 5%
			// instead of speeding up, so speed 2 becomes 1.9.
			if (test1 < 50 && test2 < 50
					&& g_Speed > 0.5f) {
				if (Vector.dotProduct(g_targetedShip.getDirection(), g_Direction) > 0) {
					float tx = getPosition().x + g_Direction.x;
					float ty = getPosition().y  + g_Direction.y;

					float test1_2 = Math.abs(g_targetedShip.getPosition().x - tx);
					float test2_2 = Math.abs(g_targetedShip.getPosition().y 
							- ty);

					if ((test1 + test2) > (test1_2 + test2_2)) { // close to
						// target and
						// moving at them
						speedDiff = (g_Speed * 0.05f) * -1; // slow down
					}
				}
			}

			g_Speed += speedDiff;

			// The wanted heading is the unit vector to the target; the ship snaps to it when both
			// unit vectors differ by at most 0.1 in straight-line distance.
			Vector destNorm = new Vector(
					g_targetedShip.getPosition().x - getPosition().x,
					g_targetedShip.getPosition().y - getPosition().y, 0);
			destNorm.normalize();

			float ra = Math.abs(destNorm.x - g_Direction.x);
			float rb = Math.abs(destNorm.y - g_Direction.y);
			if (Math.sqrt(ra * ra + rb * rb) <= 0.1) { // 5 deg
				setDirection(destNorm);
			} else {
				// rotate +1 or -1 to see which one fits better
				int agility = 1;
				// The turn amount is normally 1; with about a 10% chance per tick it becomes
				// MathTools.nextInt(getAgilityMax() - 1) + 1. Both turn directions are tried
				// below, and the one closer to the wanted heading is kept.
				if (BattleSession.rndGenerator.nextDouble() > 0.9) {
					agility = MathTools.nextInt(getAgilityMax() - 1) + 1;
				}

				Vector atest = Vector.rotate(g_Direction, 0, 0, -agility);

				ra = Math.abs(destNorm.x - atest.x);
				rb = Math.abs(destNorm.y - atest.y);
				double distance = Math.sqrt(ra * ra + rb * rb);

				Vector btest = Vector.rotate(g_Direction, 0, 0, agility);

				ra = Math.abs(destNorm.x - btest.x);
				rb = Math.abs(destNorm.y - btest.y);
				double distance2 = Math.sqrt(ra * ra + rb * rb);

				if (distance < distance2) {
					setDirection(atest);
				} else {
					setDirection(btest);
				}
			}

			// Firing needs working weapons and is skipped in player-chosen target mode. A weapon
			// fires only if it is loaded, not already in flight, and its radius exceeds the
			// straight-line distance to the target; the first weapon that qualifies fires.
			if (getWeaponsHitPoints() != 0) {
				if (attactType != ATTACKTYPE_TARGETFLYING) {
					if (g_Weapons != null) {
						if (g_targetedShip != null) {
							for (int i_weapon = 0; i_weapon < g_Weapons.length; i_weapon++) {
								if (g_Weapons[i_weapon].isOnRoute() == false
										&& g_Weapons[i_weapon].isLoaded()) {

									float a = Math.abs(g_targetedShip
											.getPosition().x
											- getPosition().x); 
									float b = Math.abs(g_targetedShip
											.getPosition().y
											- getPosition().y)
											;

									double dist = Math.sqrt(a * a + b
											* b);

									if (dist < g_Weapons[i_weapon]
									                     .getRadius()) {
										g_Weapons[i_weapon].Fire(this,
												g_targetedShip,
												g_enemyList.getShips());
										break; // exit loop to prevent mega
										// fire ability;

									}
								}
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Loads the named bitmap resource and keeps it for getWireFrame.
	 */
	public void setWireFrame(String wireframeName) {
		wireframe = ResourceHelper.getBitmapResource(wireframeName);
	}

	public Bitmap getWireFrame() {
		return wireframe;
	}

	/**
	 * Loads the named bitmap resource and keeps it for getScreenView.
	 */
	public void setScreenView(String screenviewName) {
		screenview = ResourceHelper.getBitmapResource(screenviewName);
	}

	public Bitmap getScreenView() {
		return screenview;
	}

	/**
	 * Adds repair points to the weapons value in baseStats, clamped at its maximum. Example: 8 of
	 * 10 plus 5 stores 10.
	 */
	public void addWeaponHitPoints(int weaponsHitPoints) {
		if ((baseStats.getWeaponsHitPoints() + weaponsHitPoints) > baseStats.getWeaponsMaxHitPoints()) {
			baseStats.setWeaponsHitPoints(baseStats.getWeaponsMaxHitPoints());
		} else {
			baseStats.setWeaponsHitPoints(baseStats.getWeaponsHitPoints() + weaponsHitPoints);
		}
		
	}

	/**
	 * Same clamp, applied to this ship's armor through getArmor and setArmor rather than
	 * baseStats.
	 */
	public void addArmorHitPoints(int armorHitPoints) {
		if ((getArmor() + armorHitPoints) >  getArmorMax()) {
			setArmor(getArmorMax());
		} else {
			setArmor(getArmor() + armorHitPoints);
		}		
	}

	/**
	 * Clamps two values the same way: the shield points in baseStats and the ship's own shield.
	 * Example: a shield of 3 with maximum 10, plus 4, becomes 7.
	 */
	public void addShieldHitPoints(int shieldHitPoints) {
		if ((baseStats.getShieldPoints() + shieldHitPoints) > baseStats.getMaxShieldPoints()) {
			baseStats.setShieldPoints(baseStats.getMaxShieldPoints());
		} else {
			baseStats.setShieldPoints(baseStats.getShieldPoints() + shieldHitPoints);
		}
		
		if ((getShield() + shieldHitPoints) > getShieldMax()) {
			setShield(getShieldMax());
		} else {
			setShield(getShield() + shieldHitPoints);
		}		
	}

	/**
	 * Adds repair points to the comms value in baseStats, clamped at the comms maximum.
	 */
	public void addCommHitPoints(int commHitPoints) {
		if ((baseStats.getCommHitPoints() + commHitPoints) > baseStats.getCommMaxHitPoints()) {
			baseStats.setCommHitPoints(baseStats.getCommMaxHitPoints());
		} else {
			baseStats.setCommHitPoints(baseStats.getCommHitPoints() + commHitPoints);
		}		
	}

	/**
	 * Adds repair points to the engines value in baseStats, clamped at the engines maximum.
	 */
	public void addEngineHitPoints(int enginesHitPoints) {
		if ((baseStats.getEnginesHitPoints() + enginesHitPoints) > baseStats.getEnginesMaxHitPoints()) {
			baseStats.setEnginesHitPoints(baseStats.getEnginesMaxHitPoints());
		} else {
			baseStats.setEnginesHitPoints(baseStats.getEnginesHitPoints() + enginesHitPoints);
		}
		
	}

}
