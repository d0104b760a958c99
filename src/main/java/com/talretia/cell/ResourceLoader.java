/*
 * Turns short asset names into Android resource IDs and decodes image resources into bitmaps.
 * getBitmapID lowercases the name and removes six known file extensions. It then walks one long
 * if/else chain of exact string matches, returning an R.raw ID for music, sound effects and data
 * files or an R.drawable ID for images. An unmatched name is logged and yields -1.
 * getBitmapResource builds on that, handing the ID and the view's Resources to BitmapFactory.
 * Extending SurfaceView gives the class getResources from the Context passed to its constructor.
 */
package com.talretia.cell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;

import com.talretia.bridgecaptain.R;
import com.talretia.cell.tools.DebugMSG;
import com.talretia.cell.tools.StringHelper;

/**
 * Keeps no state of its own; every lookup works only from the name passed in, so one instance can
 * answer any number of requests.
 */
public class ResourceLoader extends SurfaceView {
	
	/**
	 * The given Context supplies the Resources that getBitmapResource decodes from.
	 */
	public ResourceLoader(Context context){
		super(context);
	}
	
	/**
	 * Decodes the named drawable at its stored pixel size. The name goes through getBitmapID
	 * first, so "Alien.PNG" and "alien" both load R.drawable.alien.
	 */
	public Bitmap getBitmapResource(String bitmap){
		BitmapFactory.Options options = null;
		options = new BitmapFactory.Options();
		// Turning off density scaling keeps the decoded bitmap at the image file's own pixel
		// dimensions, instead of resizing it for the device's screen density.
		options.inScaled = false;
		// The result comes straight from BitmapFactory, which returns null when the resource data
		// cannot be decoded as an image.
		return BitmapFactory.decodeResource(getResources(), getBitmapID(bitmap), options);
	}
	
	/**
	 * Maps an asset name, with or without an extension and in any letter case, to its generated
	 * resource ID. Despite the parameter name it also covers audio and text data: the result is an
	 * R.raw or an R.drawable ID, depending on which branch matches. A null name throws
	 * NullPointerException at toLowerCase.
	 */
	public int getBitmapID(String bitmap){
		// -1 is the not-found result; it stays only when no branch below assigns a real ID.
		int resource = -1;
		// Lowercasing comes first, so upper-case extensions are caught too: "TitleSong.MP3"
		// becomes "titlesong.mp3", the ".mp3" pass leaves "titlesong", and the chain returns
		// R.raw.titlesong. Each replace call gets one extension and an empty replacement. Only
		// png, jpg, bmp, mp3, cell and txt are handled, so any other suffix stays part of the key
		// and the lookup falls through to not found.
		bitmap = StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(bitmap.toLowerCase(),".png",""),".jpg",""),".bmp",""),".mp3",""),".cell",""),".txt","");
		
		// Every key below is compared with equals on the stripped, lowercased name, and the chain
		// stops at the first match. Extensions are already gone here, so a raw file and a drawable
		// with the same base name could not both be reached. Keep base names distinct across R.raw
		// and R.drawable when adding entries.
		if(bitmap.equals("gamesong")){					//music
			resource = R.raw.gamesong;
		}
		else if(bitmap.equals("titlesong")){
			resource = R.raw.titlesong;
		}
		else if(bitmap.equals("explode")){					//Sounds
			resource = R.raw.explode;
		}
		else if(bitmap.equals("travel")){
			resource = R.raw.travel;
		}
		else if(bitmap.equals("messagealert")){
			resource = R.raw.messagealert;
		}
		else if(bitmap.equals("redalert")){
			resource = R.raw.redalert;
		}
		else if(bitmap.equals("lost")){
			resource = R.raw.lost;
		}
		else if(bitmap.equals("win")){
			resource = R.raw.win;
		}
		else if(bitmap.equals("lazer")){
			resource = R.raw.lazer;
		}
		else if(bitmap.equals("shoot")){
			resource = R.raw.shoot;
		}
		else if(bitmap.equals("input")){
			resource = R.raw.input;
		}
		else if(bitmap.equals("arrowdown")){
			resource = R.drawable.arrowdown;
		}
		else if(bitmap.equals("arrowleft")){
			resource = R.drawable.arrowleft;
		}
		else if(bitmap.equals("arrowright")){
			resource = R.drawable.arrowright;
		}
		else if(bitmap.equals("arrowup")){
			resource = R.drawable.arrowup;
		}
		else if(bitmap.equals("abattleshipscreen")){
			resource = R.drawable.abattleshipscreen;
		}
		else if(bitmap.equals("afighterscreen")){
			resource = R.drawable.afighterscreen;
		}
		else if(bitmap.equals("alertgreenoff")){
			resource = R.drawable.alertgreenoff;
		}
		else if(bitmap.equals("alertgreenon")){
			resource = R.drawable.alertgreenon;
		}
		else if(bitmap.equals("alertredoff")){
			resource = R.drawable.alertredoff;
		}
		else if(bitmap.equals("alertredon")){
			resource = R.drawable.alertredon;
		}
		else if(bitmap.equals("alertyellowoff")){
			resource = R.drawable.alertyellowoff;
		}
		else if(bitmap.equals("alertyellowon")){
			resource = R.drawable.alertyellowon;
		}
		else if(bitmap.equals("alien")){
			resource = R.drawable.alien;
		}
		else if(bitmap.equals("amotherscreen")){
			resource = R.drawable.amotherscreen;
		}
		else if(bitmap.equals("background")){
			resource = R.drawable.background;
		}
		else if(bitmap.equals("battlescreen")){
			resource = R.drawable.battlescreen;
		}
		else if(bitmap.equals("battleshipscreen")){
			resource = R.drawable.battleshipscreen;
		}
		else if(bitmap.equals("blue")){
			resource = R.drawable.blue;
		}
		else if(bitmap.equals("captain")){
			resource = R.drawable.captain;
		}
		else if(bitmap.equals("carrierscreen")){
			resource = R.drawable.carrierscreen;
		}
		else if(bitmap.equals("col")){
			resource = R.drawable.col;
		}
		else if(bitmap.equals("commlockon")){
			resource = R.drawable.commlockon;
		}
		else if(bitmap.equals("commlocksel")){
			resource = R.drawable.commlocksel;
		}
		else if(bitmap.equals("commoff")){
			resource = R.drawable.commoff;
		}
		else if(bitmap.equals("company")){
			resource = R.drawable.company;
		}
		else if(bitmap.equals("cruiserscreen")){
			resource = R.drawable.cruiserscreen;
		}
		else if(bitmap.equals("dblue")){
			resource = R.drawable.dblue;
		}
		else if(bitmap.equals("destroyed_2_4")){
			resource = R.drawable.destroyed_2_4;
		}
		else if(bitmap.equals("destroyed_2_5")){
			resource = R.drawable.destroyed_2_5;
		}
		else if(bitmap.equals("destroyed_2_6")){
			resource = R.drawable.destroyed_2_6;
		}
		else if(bitmap.equals("destroyed_2_7")){
			resource = R.drawable.destroyed_2_7;
		}
		else if(bitmap.equals("destroyed_2_8")){
			resource = R.drawable.destroyed_2_8;
		}
		else if(bitmap.equals("dgreen")){
			resource = R.drawable.dgreen;
		}
		else if(bitmap.equals("dred")){
			resource = R.drawable.dred;
		}
		else if(bitmap.equals("dyellow")){
			resource = R.drawable.dyellow;
		}
		else if(bitmap.equals("explode_0_0")){
			resource = R.drawable.explode_0_0;
		}
		else if(bitmap.equals("explode_1_0")){
			resource = R.drawable.explode_1_0;
		}
		else if(bitmap.equals("explode_1_1")){
			resource = R.drawable.explode_1_1;
		}
		else if(bitmap.equals("explode_1_2")){
			resource = R.drawable.explode_1_2;
		}
		else if(bitmap.equals("explode_1_3")){
			resource = R.drawable.explode_1_3;
		}
		else if(bitmap.equals("explode_1_4")){
			resource = R.drawable.explode_1_4;
		}
		else if(bitmap.equals("explode_1_5")){
			resource = R.drawable.explode_1_5;
		}
		else if(bitmap.equals("explode_1_6")){
			resource = R.drawable.explode_1_6;
		}
		else if(bitmap.equals("explode_1_7")){
			resource = R.drawable.explode_1_7;
		}
		else if(bitmap.equals("explode_1_8")){
			resource = R.drawable.explode_1_8;
		}
		else if(bitmap.equals("explode_1_9")){
			resource = R.drawable.explode_1_9;
		}
		else if(bitmap.equals("fighterscreen")){
			resource = R.drawable.fighterscreen;
		}
		else if(bitmap.equals("flare1")){
			resource = R.drawable.flare1;
		}
		else if(bitmap.equals("flare2")){
			resource = R.drawable.flare2;
		}
		else if(bitmap.equals("flare3")){
			resource = R.drawable.flare3;
		}
		else if(bitmap.equals("flare4")){
			resource = R.drawable.flare4;
		}
		else if(bitmap.equals("flare5")){
			resource = R.drawable.flare5;
		}
		else if(bitmap.equals("general")){
			resource = R.drawable.general;
		}
		else if(bitmap.equals("girl")){
			resource = R.drawable.girl;
		}
		else if(bitmap.equals("green")){
			resource = R.drawable.green;
		}
		else if(bitmap.equals("greendot")){
			resource = R.drawable.greendot;
		}
		else if(bitmap.equals("greentarget")){
			resource = R.drawable.greentarget;
		}
		else if(bitmap.equals("greentriangle")){
			resource = R.drawable.greentriangle;
		}
		else if(bitmap.equals("handle")){
			resource = R.drawable.handle;
		}
		else if(bitmap.equals("hit_0_1")){
			resource = R.drawable.hit_0_1;
		}
		else if(bitmap.equals("hit_0_2")){
			resource = R.drawable.hit_0_2;
		}
		else if(bitmap.equals("hit_0_3")){
			resource = R.drawable.hit_0_3;
		}
		else if(bitmap.equals("largecargoscreen")){
			resource = R.drawable.largecargoscreen;
		}
		else if(bitmap.equals("leftarrow")){
			resource = R.drawable.leftarrow;
		}
		else if(bitmap.equals("lever")){
			resource = R.drawable.lever;
		}
		else if(bitmap.equals("mainpower")){
			resource = R.drawable.mainpower;
		}
		else if(bitmap.equals("medcargoscreen")){
			resource = R.drawable.medcargoscreen;
		}
		else if(bitmap.equals("ministationscreen")){
			resource = R.drawable.ministationscreen;
		}
		else if(bitmap.equals("navlockon")){
			resource = R.drawable.navlockon;
		}
		else if(bitmap.equals("navlocksel")){
			resource = R.drawable.navlocksel;
		}
		else if(bitmap.equals("navoff")){
			resource = R.drawable.navoff;
		}
		else if(bitmap.equals("onscreen")){
			resource = R.drawable.onscreen;
		}
		else if(bitmap.equals("onscreen1")){
			resource = R.drawable.onscreen1;
		}
		else if(bitmap.equals("onscreen2")){
			resource = R.drawable.onscreen2;
		}
		else if(bitmap.equals("onscreen3")){
			resource = R.drawable.onscreen3;
		}
		else if(bitmap.equals("onscreen3g")){
			resource = R.drawable.onscreen3g;
		}
		else if(bitmap.equals("onscreen3p")){
			resource = R.drawable.onscreen3p;
		}
		else if(bitmap.equals("onscreen3r")){
			resource = R.drawable.onscreen3r;
		}
		else if(bitmap.equals("red")){
			resource = R.drawable.red;
		}
		else if(bitmap.equals("reddot")){
			resource = R.drawable.reddot;
		}
		else if(bitmap.equals("redtarget")){
			resource = R.drawable.redtarget;
		}
		else if(bitmap.equals("redtriangle")){
			resource = R.drawable.redtriangle;
		}
		else if(bitmap.equals("rightarrow")){
			resource = R.drawable.rightarrow;
		}
		else if(bitmap.equals("sblue")){
			resource = R.drawable.sblue;
		}
		else if(bitmap.equals("scanlockon")){
			resource = R.drawable.scanlockon;
		}
		else if(bitmap.equals("scanlocksel")){
			resource = R.drawable.scanlocksel;
		}
		else if(bitmap.equals("scanoff")){
			resource = R.drawable.scanoff;
		}
		else if(bitmap.equals("scout")){
			resource = R.drawable.scout;
		}
		else if(bitmap.equals("sdisabled")){
			resource = R.drawable.sdisabled;
		}
		else if(bitmap.equals("smallbluetriangle")){
			resource = R.drawable.smallbluetriangle;
		}
		else if(bitmap.equals("smallcargoscreen")){
			resource = R.drawable.smallcargoscreen;
		}
		else if(bitmap.equals("smallgreentarget")){
			resource = R.drawable.smallgreentarget;
		}
		else if(bitmap.equals("smallredtriangle")){
			resource = R.drawable.smallredtriangle;
		}
		else if(bitmap.equals("solar")){
			resource = R.drawable.solar;
		}
		else if(bitmap.equals("splanet_0")){
			resource = R.drawable.splanet_0;
		}
		else if(bitmap.equals("splanet_1")){
			resource = R.drawable.splanet_1;
		}
		else if(bitmap.equals("splanet_2")){
			resource = R.drawable.splanet_2;
		}
		else if(bitmap.equals("splanet_3")){
			resource = R.drawable.splanet_3;
		}
		else if(bitmap.equals("splanet_4")){
			resource = R.drawable.splanet_4;
		}
		else if(bitmap.equals("splashlogo")){
			resource = R.drawable.splashlogo;
		}
		else if(bitmap.equals("start")){
			resource = R.drawable.start;
		}
		else if(bitmap.equals("stationscreen")){
			resource = R.drawable.stationscreen;
		}
		else if(bitmap.equals("syellow")){
			resource = R.drawable.syellow;
		}
		else if(bitmap.equals("table1")){
			resource = R.drawable.table1;
		}
		else if(bitmap.equals("table2")){
			resource = R.drawable.table2;
		}
		else if(bitmap.equals("title")){
			resource = R.drawable.title;
		}
		else if(bitmap.equals("transportscreen")){
			resource = R.drawable.transportscreen;
		}
		else if(bitmap.equals("wepoff")){
			resource = R.drawable.wepoff;
		}
		else if(bitmap.equals("wepon")){
			resource = R.drawable.wepon;
		}
		else if(bitmap.equals("wepsel")){
			resource = R.drawable.wepsel;
		}
		else if(bitmap.equals("wfabattleship")){
			resource = R.drawable.wfabattleship;
		}
		else if(bitmap.equals("wfafighter")){
			resource = R.drawable.wfafighter;
		}
		else if(bitmap.equals("wfamother")){
			resource = R.drawable.wfamother;
		}
		else if(bitmap.equals("wfbattleship")){
			resource = R.drawable.wfbattleship;
		}
		else if(bitmap.equals("wfcarrier")){
			resource = R.drawable.wfcarrier;
		}
		else if(bitmap.equals("wfcruiser")){
			resource = R.drawable.wfcruiser;
		}
		else if(bitmap.equals("wffighter")){
			resource = R.drawable.wffighter;
		}
		else if(bitmap.equals("wflargecargo")){
			resource = R.drawable.wflargecargo;
		}
		else if(bitmap.equals("wfmcargo")){
			resource = R.drawable.wfmcargo;
		}
		else if(bitmap.equals("wfmstation")){
			resource = R.drawable.wfmstation;
		}
		else if(bitmap.equals("wfscargo")){
			resource = R.drawable.wfscargo;
		}
		else if(bitmap.equals("wfscout")){
			resource = R.drawable.wfscout;
		}
		else if(bitmap.equals("wfstation")){
			resource = R.drawable.wfstation;
		}
		else if(bitmap.equals("wftransport")){
			resource = R.drawable.wftransport;
		}
		else if(bitmap.equals("wheelring")){
			resource = R.drawable.wheelring;
		}
		else if(bitmap.equals("wheelstick")){
			resource = R.drawable.wheelstick;
		}
		else if(bitmap.equals("x")){
			resource = R.drawable.x;
		}
		else if(bitmap.equals("yellow")){
			resource = R.drawable.yellow;
		}
		else if(bitmap.equals("yellowprint")){
			resource = R.drawable.yellowprint;
		}
		else if(bitmap.equals("accept")){
			resource = R.drawable.accept;
		}
		else if(bitmap.equals("complete")){
			resource = R.drawable.complete;
		}
		else if(bitmap.equals("decline")){
			resource = R.drawable.decline;
		}
		else if(bitmap.equals("gameover")){
			resource = R.drawable.gameover;
		}
		else if(bitmap.equals("hole1")){
			resource = R.drawable.hole1;
		}
		else if(bitmap.equals("hole2")){
			resource = R.drawable.hole2;
		}
		else if(bitmap.equals("next")){
			resource = R.drawable.next;
		}
		else if(bitmap.equals("p_3")){
			resource = R.drawable.p_3;
		}
		else if(bitmap.equals("p1")){
			resource = R.drawable.p1;
		}
		else if(bitmap.equals("p2")){
			resource = R.drawable.p2;
		}
		else if(bitmap.equals("planet_0")){
			resource = R.drawable.planet_0;
		}
		else if(bitmap.equals("planet_1")){
			resource = R.drawable.planet_1;
		}
		else if(bitmap.equals("planet_2")){
			resource = R.drawable.planet_2;
		}
		else if(bitmap.equals("powerused")){
			resource = R.drawable.powerused;
		}
		else if(bitmap.equals("restart")){
			resource = R.drawable.restart;
		}
		else if(bitmap.equals("smallgreentriangle")){
			resource = R.drawable.smallgreentriangle;
		}
		else if(bitmap.equals("smallyellowtriangle")){
			resource = R.drawable.smallyellowtriangle;
		}
		else if(bitmap.equals("sp1")){
			resource = R.drawable.sp1;
		}
		else if(bitmap.equals("sp2")){
			resource = R.drawable.sp2;
		}
		else if(bitmap.equals("sp3")){
			resource = R.drawable.sp3;
		}
		else if(bitmap.equals("story1")){
			resource = R.drawable.story1;
		}
		else if(bitmap.equals("story2")){
			resource = R.drawable.story2;
		}
		else if(bitmap.equals("storyback")){
			resource = R.drawable.storyback;
		}
		else if(bitmap.equals("sun")){
			resource = R.drawable.sun;
		}
		else if(bitmap.equals("sun_0")){
			resource = R.drawable.sun_0;
		}
		else if(bitmap.equals("titletext")){
			resource = R.drawable.titletext;
		}
		else if(bitmap.equals("data_mis_distress")){
			resource = R.raw.data_mis_distress;
		}
		else if(bitmap.equals("data_mis_endgame")){
			resource = R.raw.data_mis_endgame;
		}
		else if(bitmap.equals("data_mis_firstmission")){
			resource = R.raw.data_mis_firstmission;
		}
		else if(bitmap.equals("data_mis_lastmission")){
			resource = R.raw.data_mis_lastmission;
		}
		else if(bitmap.equals("data_mis_message2")){
			resource = R.raw.data_mis_message2;
		}
		else if(bitmap.equals("data_mis_message3")){
			resource = R.raw.data_mis_message3;
		}
		else if(bitmap.equals("data_mis_mission1")){
			resource = R.raw.data_mis_mission1;
		}
		else if(bitmap.equals("data_mis_mission2")){
			resource = R.raw.data_mis_mission2;
		}
		else if(bitmap.equals("data_mis_mission3")){
			resource = R.raw.data_mis_mission3;
		}
		else if(bitmap.equals("data_mis_mission4")){
			resource = R.raw.data_mis_mission4;
		}
		else if(bitmap.equals("data_mis_mission5")){
			resource = R.raw.data_mis_mission5;
		}
		else if(bitmap.equals("data_mis_mission6")){
			resource = R.raw.data_mis_mission6;
		}
		else if(bitmap.equals("data_mis_mission7")){
			resource = R.raw.data_mis_mission7;
		}
		else if(bitmap.equals("data_mis_planet1")){
			resource = R.raw.data_mis_planet1;
		}
		else if(bitmap.equals("data_mis_planet2")){
			resource = R.raw.data_mis_planet2;
		}
		else if(bitmap.equals("data_mis_planet3")){
			resource = R.raw.data_mis_planet3;
		}
		else if(bitmap.equals("data_mis_scav")){
			resource = R.raw.data_mis_scav;
		}
		else if(bitmap.equals("data_talk_carpo1")){
			resource = R.raw.data_talk_carpo1;
		}
		else if(bitmap.equals("data_talk_centurion1")){
			resource = R.raw.data_talk_centurion1;
		}
		else if(bitmap.equals("data_talk_colossus1")){
			resource = R.raw.data_talk_colossus1;
		}
		else if(bitmap.equals("data_talk_hercules1")){
			resource = R.raw.data_talk_hercules1;
		}
		else if(bitmap.equals("data_talk_kore1")){
			resource = R.raw.data_talk_kore1;
		}
		else if(bitmap.equals("data_talk_thunderer1")){
			resource = R.raw.data_talk_thunderer1;
		}
		else if(bitmap.equals("data_uni_list")){
			resource = R.raw.data_uni_list;
		}
		else if(bitmap.equals("data_uni_player")){
			resource = R.raw.data_uni_player;
		}
		else if(bitmap.equals("data_uni_sol1_attacker1")){
			resource = R.raw.data_uni_sol1_attacker1;
		}
		else if(bitmap.equals("data_uni_sol1_attacker2")){
			resource = R.raw.data_uni_sol1_attacker2;
		}
		else if(bitmap.equals("data_uni_sol1_carpo")){
			resource = R.raw.data_uni_sol1_carpo;
		}
		else if(bitmap.equals("data_uni_sol1_centurion")){
			resource = R.raw.data_uni_sol1_centurion;
		}
		else if(bitmap.equals("data_uni_sol1_colossus")){
			resource = R.raw.data_uni_sol1_colossus;
		}
		else if(bitmap.equals("data_uni_sol1_conqueror")){
			resource = R.raw.data_uni_sol1_conqueror;
		}
		else if(bitmap.equals("data_uni_sol1_hercules")){
			resource = R.raw.data_uni_sol1_hercules;
		}
		else if(bitmap.equals("data_uni_sol1_kore")){
			resource = R.raw.data_uni_sol1_kore;
		}
		else if(bitmap.equals("data_uni_sol1_monarch")){
			resource = R.raw.data_uni_sol1_monarch;
		}
		else if(bitmap.equals("data_uni_sol1_protector1")){
			resource = R.raw.data_uni_sol1_protector1;
		}
		else if(bitmap.equals("data_uni_sol1_protector2")){
			resource = R.raw.data_uni_sol1_protector2;
		}
		else if(bitmap.equals("data_uni_sol1_protector3")){
			resource = R.raw.data_uni_sol1_protector3;
		}
		else if(bitmap.equals("data_uni_sol1_scavenger")){
			resource = R.raw.data_uni_sol1_scavenger;
		}
		else if(bitmap.equals("data_uni_sol1_thunderer")){
			resource = R.raw.data_uni_sol1_thunderer;
		}
		else if(bitmap.equals("data_uni_sol1_titan")){
			resource = R.raw.data_uni_sol1_titan;
		}
		else if(bitmap.equals("data_uni_wep_plrtorpedolvl1")){
			resource = R.raw.data_uni_wep_plrtorpedolvl1;
		}
		else if(bitmap.equals("data_uni_wep_plrylaserlvl1")){
			resource = R.raw.data_uni_wep_plrylaserlvl1;
		}
		else if(bitmap.equals("data_uni_wep_rlaserlvl1")){
			resource = R.raw.data_uni_wep_rlaserlvl1;
		}
		else if(bitmap.equals("data_uni_wep_torpedolvl1")){
			resource = R.raw.data_uni_wep_torpedolvl1;
		}
		else if(bitmap.equals("data_uni_wep_ylaserlvl1")){
			resource = R.raw.data_uni_wep_ylaserlvl1;
		}
		else if(bitmap.equals("level_map")){					//platformer level
			resource = R.drawable.level_map;
		}
		else if(bitmap.equals("level_events")){
			resource = R.drawable.level_events;
		}
		else if(bitmap.equals("sky")){
			resource = R.drawable.sky;
		}
		else if(bitmap.equals("grass")){
			resource = R.drawable.grass;
		}
		else if(bitmap.equals("dirt")){
			resource = R.drawable.dirt;
		}
		else if(bitmap.equals("door")){
			resource = R.drawable.door;
		}
		else if(bitmap.equals("hero_right")){
			resource = R.drawable.hero_right;
		}
		else if(bitmap.equals("hero_left")){
			resource = R.drawable.hero_left;
		}
		else if(bitmap.equals("player_right")){
			resource = R.drawable.player_right;
		}
		else if(bitmap.equals("player_left")){
			resource = R.drawable.player_left;
		}
		else if(bitmap.equals("player_up")){
			resource = R.drawable.player_up;
		}
		else if(bitmap.equals("player_down")){
			resource = R.drawable.player_down;
		}
		else {
			DebugMSG.msgOut(bitmap+" not found");
		}
		// On a miss callers receive -1, and getBitmapResource passes it on to decodeResource
		// unchanged.
		return resource;
	}
}
