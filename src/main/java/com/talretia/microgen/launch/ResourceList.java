/*
 * Maps a resource name, given in any letter case and with or without one of six known file
 * extensions, to the integer ID of a resource packaged with the app. The single static method
 * first normalises the name, then walks a long if/else chain of exact string matches, where each
 * branch assigns one R.drawable or R.raw constant. Images resolve to drawable IDs, while sounds,
 * text data files and the model entry resolve to raw IDs. A name with no match is reported through
 * DebugMSG and yields -1. No state is kept between calls, so lookups can be made in any order.
 */
package com.talretia.microgen.launch;

import com.talretia.bridgecaptain.R;
import com.talretia.cell.tools.DebugMSG;
import com.talretia.cell.tools.StringHelper;

/**
 * Holds no fields and is never instantiated by the code shown; it is only a namespace for the
 * static lookup. To add an asset, add a branch whose string literal equals the lowercase,
 * extension-free name and whose constant is the matching generated R field. If that R field does
 * not exist, the class will not compile, so the table and the packaged resources have to be
 * changed together.
 */
public class ResourceList {
	
	/**
	 * Returns the ID for the first branch whose literal equals the normalised name, or -1 when
	 * none does. Example: "Explode.MP3" is lowercased to "explode.mp3", the ".mp3" is stripped to
	 * give "explode", and the sound branch returns R.raw.explode; "explode_0_0.png" instead
	 * reaches the drawable R.drawable.explode_0_0. Despite the method name, the result may be a
	 * raw ID rather than a bitmap ID, and the return value does not say which kind it is, so
	 * callers must already know which loader the name belongs to. Passing null fails at the first
	 * toLowerCase call with a NullPointerException.
	 */
	static public int getBitmapID(String filename) {
		// Keeps -1 unless some branch assigns an R constant, so -1 is the only not-found signal
		// the caller receives; no exception is thrown for an unknown name.
		int bmpid=-1;
		
		// Lowercasing comes before the extension stripping below, so upper-case extensions such as
		// ".PNG" or ".Txt" are also matched and removed. Every literal in the chain is lowercase,
		// so without this step "Title" would not match "title". The default locale's case rules
		// apply here.
		filename = filename.toLowerCase();
		// Each of these six calls removes one known extension from the already lowercased name. No
		// literal in the chain contains a dot or a slash, so a name that keeps any other extension
		// (for example ".wav") or includes a folder prefix such as "images/title" falls through
		// every branch and returns -1.
		filename = StringHelper.replace(filename,".png","");
		// JPEG names resolve against the same drawable entries as PNG names, so "sky.jpg" and
		// "sky.png" both give R.drawable.sky; the table does not check that the asset really has
		// that format.
		filename = StringHelper.replace(filename,".jpg","");
		// Bitmap file names are stripped the same way, so a ".bmp" name finds the same entry as
		// its ".png" counterpart.
		filename = StringHelper.replace(filename,".bmp","");
		// Sound files are looked up through this same table, so their ".mp3" extension is removed
		// as well; "titlesong.mp3" becomes "titlesong" and returns R.raw.titlesong.
		filename = StringHelper.replace(filename,".mp3","");
		// Names ending in ".cell" are also reduced to their base name, so they can reach the raw
		// entries in the table, such as "pyramid" under the models group.
		filename = StringHelper.replace(filename,".cell","");
		// Text data names such as "data_mis_mission1.txt" become "data_mis_mission1" and return
		// R.raw.data_mis_mission1. This is the last extension handled, and only these six are
		// recognised.
		filename = StringHelper.replace(filename,".txt","");
		
		//	sounds
		
		if (filename.equals("input")) {bmpid=R.raw.input; }
		else if (filename.equals("gamesong")) {bmpid=R.raw.gamesong; }
		else if (filename.equals("titlesong")) {bmpid=R.raw.titlesong; }
		else if (filename.equals("explode")) {bmpid=R.raw.explode; }
		else if (filename.equals("travel")) {bmpid=R.raw.travel; }
		else if (filename.equals("messagealert")) {bmpid=R.raw.messagealert; }
		else if (filename.equals("redalert")) {bmpid=R.raw.redalert; }
		else if (filename.equals("lost")) {bmpid=R.raw.lost; }
		else if (filename.equals("win")) {bmpid=R.raw.win; }
		else if (filename.equals("lazer")) {bmpid=R.raw.lazer; }
		else if (filename.equals("shoot")) {bmpid=R.raw.shoot; }
		else if (filename.equals("badclick")) {bmpid=R.raw.badclick; }
		else if (filename.equals("goodclick")) {bmpid=R.raw.goodclick; }
		
		//	directional	
		else if (filename.equals("arrowdown")) {bmpid=R.drawable.arrowdown; }
		else if (filename.equals("arrowleft")) {bmpid=R.drawable.arrowleft; }
		else if (filename.equals("arrowright")) {bmpid=R.drawable.arrowright; }
		else if (filename.equals("arrowup")) {bmpid=R.drawable.arrowup; }
		
		//	background	
		else if (filename.equals("abattleshipscreen")) {bmpid=R.drawable.abattleshipscreen; }
		else if (filename.equals("afighterscreen")) {bmpid=R.drawable.afighterscreen; }
		else if (filename.equals("alertgreenoff")) {bmpid=R.drawable.alertgreenoff; }
		else if (filename.equals("alertgreenon")) {bmpid=R.drawable.alertgreenon; }
		else if (filename.equals("alertredoff")) {bmpid=R.drawable.alertredoff; }
		else if (filename.equals("alertredon")) {bmpid=R.drawable.alertredon; }
		else if (filename.equals("alertyellowoff")) {bmpid=R.drawable.alertyellowoff; }
		else if (filename.equals("alertyellowon")) {bmpid=R.drawable.alertyellowon; }
		else if (filename.equals("alien")) {bmpid=R.drawable.alien; }
		else if (filename.equals("amotherscreen")) {bmpid=R.drawable.amotherscreen; }
		else if (filename.equals("background")) {bmpid=R.drawable.background; }
		else if (filename.equals("battlescreen")) {bmpid=R.drawable.battlescreen; }
		else if (filename.equals("battleshipscreen")) {bmpid=R.drawable.battleshipscreen; }
		else if (filename.equals("blue")) {bmpid=R.drawable.blue; }
		else if (filename.equals("captain")) {bmpid=R.drawable.captain; }
		else if (filename.equals("carrierscreen")) {bmpid=R.drawable.carrierscreen; }
		else if (filename.equals("col")) {bmpid=R.drawable.col; }
		else if (filename.equals("commlockon")) {bmpid=R.drawable.commlockon; }
		else if (filename.equals("commlocksel")) {bmpid=R.drawable.commlocksel; }
		else if (filename.equals("commoff")) {bmpid=R.drawable.commoff; }
		else if (filename.equals("company")) {bmpid=R.drawable.company; }
		else if (filename.equals("cruiserscreen")) {bmpid=R.drawable.cruiserscreen; }
		else if (filename.equals("dblue")) {bmpid=R.drawable.dblue; }
		else if (filename.equals("destroyed_2_4")) {bmpid=R.drawable.destroyed_2_4; }
		else if (filename.equals("destroyed_2_5")) {bmpid=R.drawable.destroyed_2_5; }
		else if (filename.equals("destroyed_2_6")) {bmpid=R.drawable.destroyed_2_6; }
		else if (filename.equals("destroyed_2_7")) {bmpid=R.drawable.destroyed_2_7; }
		else if (filename.equals("destroyed_2_8")) {bmpid=R.drawable.destroyed_2_8; }
		else if (filename.equals("dgreen")) {bmpid=R.drawable.dgreen; }
		else if (filename.equals("dred")) {bmpid=R.drawable.dred; }
		else if (filename.equals("dyellow")) {bmpid=R.drawable.dyellow; }
		else if (filename.equals("explode_0_0")) {bmpid=R.drawable.explode_0_0; }
		else if (filename.equals("explode_1_0")) {bmpid=R.drawable.explode_1_0; }
		else if (filename.equals("explode_1_1")) {bmpid=R.drawable.explode_1_1; }
		else if (filename.equals("explode_1_2")) {bmpid=R.drawable.explode_1_2; }
		else if (filename.equals("explode_1_3")) {bmpid=R.drawable.explode_1_3; }
		else if (filename.equals("explode_1_4")) {bmpid=R.drawable.explode_1_4; }
		else if (filename.equals("explode_1_5")) {bmpid=R.drawable.explode_1_5; }
		else if (filename.equals("explode_1_6")) {bmpid=R.drawable.explode_1_6; }
		else if (filename.equals("explode_1_7")) {bmpid=R.drawable.explode_1_7; }
		else if (filename.equals("explode_1_8")) {bmpid=R.drawable.explode_1_8; }
		else if (filename.equals("explode_1_9")) {bmpid=R.drawable.explode_1_9; }
		else if (filename.equals("fighterscreen")) {bmpid=R.drawable.fighterscreen; }
		else if (filename.equals("flare1")) {bmpid=R.drawable.flare1; }
		else if (filename.equals("flare2")) {bmpid=R.drawable.flare2; }
		else if (filename.equals("flare3")) {bmpid=R.drawable.flare3; }
		else if (filename.equals("flare4")) {bmpid=R.drawable.flare4; }
		else if (filename.equals("flare5")) {bmpid=R.drawable.flare5; }
		else if (filename.equals("general")) {bmpid=R.drawable.general; }
		else if (filename.equals("girl")) {bmpid=R.drawable.girl; }
		else if (filename.equals("green")) {bmpid=R.drawable.green; }
		else if (filename.equals("greendot")) {bmpid=R.drawable.greendot; }
		else if (filename.equals("greentarget")) {bmpid=R.drawable.greentarget; }
		else if (filename.equals("greentriangle")) {bmpid=R.drawable.greentriangle; }
		else if (filename.equals("handle")) {bmpid=R.drawable.handle; }
		else if (filename.equals("hit_0_1")) {bmpid=R.drawable.hit_0_1; }
		else if (filename.equals("hit_0_2")) {bmpid=R.drawable.hit_0_2; }
		else if (filename.equals("hit_0_3")) {bmpid=R.drawable.hit_0_3; }
		else if (filename.equals("largecargoscreen")) {bmpid=R.drawable.largecargoscreen; }
		else if (filename.equals("leftarrow")) {bmpid=R.drawable.leftarrow; }
		else if (filename.equals("lever")) {bmpid=R.drawable.lever; }
		else if (filename.equals("mainpower")) {bmpid=R.drawable.mainpower; }
		else if (filename.equals("medcargoscreen")) {bmpid=R.drawable.medcargoscreen; }
		else if (filename.equals("ministationscreen")) {bmpid=R.drawable.ministationscreen; }
		else if (filename.equals("navlockon")) {bmpid=R.drawable.navlockon; }
		else if (filename.equals("navlocksel")) {bmpid=R.drawable.navlocksel; }
		else if (filename.equals("navoff")) {bmpid=R.drawable.navoff; }
		else if (filename.equals("onscreen")) {bmpid=R.drawable.onscreen; }
		else if (filename.equals("onscreen1")) {bmpid=R.drawable.onscreen1; }
		else if (filename.equals("onscreen2")) {bmpid=R.drawable.onscreen2; }
		else if (filename.equals("onscreen3")) {bmpid=R.drawable.onscreen3; }
		else if (filename.equals("onscreen3g")) {bmpid=R.drawable.onscreen3g; }
		else if (filename.equals("onscreen3p")) {bmpid=R.drawable.onscreen3p; }
		else if (filename.equals("onscreen3r")) {bmpid=R.drawable.onscreen3r; }
		else if (filename.equals("red")) {bmpid=R.drawable.red; }
		else if (filename.equals("reddot")) {bmpid=R.drawable.reddot; }
		else if (filename.equals("redtarget")) {bmpid=R.drawable.redtarget; }
		else if (filename.equals("redtriangle")) {bmpid=R.drawable.redtriangle; }
		else if (filename.equals("rightarrow")) {bmpid=R.drawable.rightarrow; }
		else if (filename.equals("sblue")) {bmpid=R.drawable.sblue; }
		else if (filename.equals("scanlockon")) {bmpid=R.drawable.scanlockon; }
		else if (filename.equals("scanlocksel")) {bmpid=R.drawable.scanlocksel; }
		else if (filename.equals("scanoff")) {bmpid=R.drawable.scanoff; }
		else if (filename.equals("scout")) {bmpid=R.drawable.scout; }
		else if (filename.equals("sdisabled")) {bmpid=R.drawable.sdisabled; }
		else if (filename.equals("smallbluetriangle")) {bmpid=R.drawable.smallbluetriangle; }
		else if (filename.equals("smallcargoscreen")) {bmpid=R.drawable.smallcargoscreen; }
		else if (filename.equals("smallgreentarget")) {bmpid=R.drawable.smallgreentarget; }
		else if (filename.equals("smallredtriangle")) {bmpid=R.drawable.smallredtriangle; }
		else if (filename.equals("solar")) {bmpid=R.drawable.solar; }
		else if (filename.equals("splanet_0")) {bmpid=R.drawable.splanet_0; }
		else if (filename.equals("splanet_1")) {bmpid=R.drawable.splanet_1; }
		else if (filename.equals("splanet_2")) {bmpid=R.drawable.splanet_2; }
		else if (filename.equals("splanet_3")) {bmpid=R.drawable.splanet_3; }
		else if (filename.equals("splanet_4")) {bmpid=R.drawable.splanet_4; }
		else if (filename.equals("splashlogo")) {bmpid=R.drawable.splashlogo; }
		else if (filename.equals("start")) {bmpid=R.drawable.start; }
		else if (filename.equals("stationscreen")) {bmpid=R.drawable.stationscreen; }
		else if (filename.equals("syellow")) {bmpid=R.drawable.syellow; }
		else if (filename.equals("table1")) {bmpid=R.drawable.table1; }
		else if (filename.equals("table2")) {bmpid=R.drawable.table2; }
		else if (filename.equals("title")) {bmpid=R.drawable.title; }
		else if (filename.equals("transportscreen")) {bmpid=R.drawable.transportscreen; }
		else if (filename.equals("wepoff")) {bmpid=R.drawable.wepoff; }
		else if (filename.equals("wepon")) {bmpid=R.drawable.wepon; }
		else if (filename.equals("wepsel")) {bmpid=R.drawable.wepsel; }
		else if (filename.equals("wfabattleship")) {bmpid=R.drawable.wfabattleship; }
		else if (filename.equals("wfafighter")) {bmpid=R.drawable.wfafighter; }
		else if (filename.equals("wfamother")) {bmpid=R.drawable.wfamother; }
		else if (filename.equals("wfbattleship")) {bmpid=R.drawable.wfbattleship; }
		else if (filename.equals("wfcarrier")) {bmpid=R.drawable.wfcarrier; }
		else if (filename.equals("wfcruiser")) {bmpid=R.drawable.wfcruiser; }
		else if (filename.equals("wffighter")) {bmpid=R.drawable.wffighter; }
		else if (filename.equals("wflargecargo")) {bmpid=R.drawable.wflargecargo; }
		else if (filename.equals("wfmcargo")) {bmpid=R.drawable.wfmcargo; }
		else if (filename.equals("wfmstation")) {bmpid=R.drawable.wfmstation; }
		else if (filename.equals("wfscargo")) {bmpid=R.drawable.wfscargo; }
		else if (filename.equals("wfscout")) {bmpid=R.drawable.wfscout; }
		else if (filename.equals("wfstation")) {bmpid=R.drawable.wfstation; }
		else if (filename.equals("wftransport")) {bmpid=R.drawable.wftransport; }
		else if (filename.equals("wheelring")) {bmpid=R.drawable.wheelring; }
		else if (filename.equals("wheelstick")) {bmpid=R.drawable.wheelstick; }
		else if (filename.equals("x")) {bmpid=R.drawable.x; }
		else if (filename.equals("yellow")) {bmpid=R.drawable.yellow; }
		else if (filename.equals("yellowprint")) {bmpid=R.drawable.yellowprint; }

		//	menu	
		else if (filename.equals("accept")) {bmpid=R.drawable.accept; }
		else if (filename.equals("complete")) {bmpid=R.drawable.complete; }
		else if (filename.equals("decline")) {bmpid=R.drawable.decline; }
		else if (filename.equals("gameover")) {bmpid=R.drawable.gameover; }
		else if (filename.equals("hole1")) {bmpid=R.drawable.hole1; }
		else if (filename.equals("hole2")) {bmpid=R.drawable.hole2; }
		else if (filename.equals("next")) {bmpid=R.drawable.next; }
		else if (filename.equals("p_3")) {bmpid=R.drawable.p_3; }
		else if (filename.equals("p1")) {bmpid=R.drawable.p1; }
		else if (filename.equals("p2")) {bmpid=R.drawable.p2; }
		else if (filename.equals("planet_0")) {bmpid=R.drawable.planet_0; }
		else if (filename.equals("planet_1")) {bmpid=R.drawable.planet_1; }
		else if (filename.equals("planet_2")) {bmpid=R.drawable.planet_2; }
		else if (filename.equals("powerused")) {bmpid=R.drawable.powerused; }
		else if (filename.equals("restart")) {bmpid=R.drawable.restart; }
		else if (filename.equals("smallgreentriangle")) {bmpid=R.drawable.smallgreentriangle; }
		else if (filename.equals("smallyellowtriangle")) {bmpid=R.drawable.smallyellowtriangle; }
		else if (filename.equals("sp1")) {bmpid=R.drawable.sp1; }
		else if (filename.equals("sp2")) {bmpid=R.drawable.sp2; }
		else if (filename.equals("sp3")) {bmpid=R.drawable.sp3; }
		else if (filename.equals("story1")) {bmpid=R.drawable.story1; }
		else if (filename.equals("story2")) {bmpid=R.drawable.story2; }
		else if (filename.equals("storyback")) {bmpid=R.drawable.storyback; }
		else if (filename.equals("sun")) {bmpid=R.drawable.sun; }
		else if (filename.equals("sun_0")) {bmpid=R.drawable.sun_0; }
		else if (filename.equals("titletext")) {bmpid=R.drawable.titletext; }

		//	story	
		else if (filename.equals("data_mis_distress")) {bmpid=R.raw.data_mis_distress; }
		else if (filename.equals("data_mis_endgame")) {bmpid=R.raw.data_mis_endgame; }
		else if (filename.equals("data_mis_firstmission")) {bmpid=R.raw.data_mis_firstmission; }
		else if (filename.equals("data_mis_lastmission")) {bmpid=R.raw.data_mis_lastmission; }
		else if (filename.equals("data_mis_message2")) {bmpid=R.raw.data_mis_message2; }
		else if (filename.equals("data_mis_message3")) {bmpid=R.raw.data_mis_message3; }
		else if (filename.equals("data_mis_mission1")) {bmpid=R.raw.data_mis_mission1; }
		else if (filename.equals("data_mis_mission2")) {bmpid=R.raw.data_mis_mission2; }
		else if (filename.equals("data_mis_mission3")) {bmpid=R.raw.data_mis_mission3; }
		else if (filename.equals("data_mis_mission4")) {bmpid=R.raw.data_mis_mission4; }
		else if (filename.equals("data_mis_mission5")) {bmpid=R.raw.data_mis_mission5; }
		else if (filename.equals("data_mis_mission6")) {bmpid=R.raw.data_mis_mission6; }
		else if (filename.equals("data_mis_mission7")) {bmpid=R.raw.data_mis_mission7; }
		else if (filename.equals("data_mis_planet1")) {bmpid=R.raw.data_mis_planet1; }
		else if (filename.equals("data_mis_planet2")) {bmpid=R.raw.data_mis_planet2; }
		else if (filename.equals("data_mis_planet3")) {bmpid=R.raw.data_mis_planet3; }
		else if (filename.equals("data_mis_scav")) {bmpid=R.raw.data_mis_scav; }
		else if (filename.equals("data_talk_carpo1")) {bmpid=R.raw.data_talk_carpo1; }
		else if (filename.equals("data_talk_centurion1")) {bmpid=R.raw.data_talk_centurion1; }
		else if (filename.equals("data_talk_colossus1")) {bmpid=R.raw.data_talk_colossus1; }
		else if (filename.equals("data_talk_hercules1")) {bmpid=R.raw.data_talk_hercules1; }
		else if (filename.equals("data_talk_kore1")) {bmpid=R.raw.data_talk_kore1; }
		else if (filename.equals("data_talk_thunderer1")) {bmpid=R.raw.data_talk_thunderer1; }
		else if (filename.equals("data_uni_list")) {bmpid=R.raw.data_uni_list; }
		else if (filename.equals("data_uni_player")) {bmpid=R.raw.data_uni_player; }
		//	ships
		else if (filename.equals("data_uni_sol1_attacker1")) {bmpid=R.raw.data_uni_sol1_attacker1; }
		else if (filename.equals("data_uni_sol1_attacker2")) {bmpid=R.raw.data_uni_sol1_attacker2; }
		else if (filename.equals("data_uni_sol1_carpo")) {bmpid=R.raw.data_uni_sol1_carpo; }
		else if (filename.equals("data_uni_sol1_centurion")) {bmpid=R.raw.data_uni_sol1_centurion; }
		else if (filename.equals("data_uni_sol1_colossus")) {bmpid=R.raw.data_uni_sol1_colossus; }
		else if (filename.equals("data_uni_sol1_conqueror")) {bmpid=R.raw.data_uni_sol1_conqueror; }
		else if (filename.equals("data_uni_sol1_hercules")) {bmpid=R.raw.data_uni_sol1_hercules; }
		else if (filename.equals("data_uni_sol1_kore")) {bmpid=R.raw.data_uni_sol1_kore; }
		else if (filename.equals("data_uni_sol1_monarch")) {bmpid=R.raw.data_uni_sol1_monarch; }
		else if (filename.equals("data_uni_sol1_protector1")) {bmpid=R.raw.data_uni_sol1_protector1; }
		else if (filename.equals("data_uni_sol1_protector2")) {bmpid=R.raw.data_uni_sol1_protector2; }
		else if (filename.equals("data_uni_sol1_protector3")) {bmpid=R.raw.data_uni_sol1_protector3; }
		else if (filename.equals("data_uni_sol1_scavenger")) {bmpid=R.raw.data_uni_sol1_scavenger; }
		else if (filename.equals("data_uni_sol1_thunderer")) {bmpid=R.raw.data_uni_sol1_thunderer; }
		else if (filename.equals("data_uni_sol1_titan")) {bmpid=R.raw.data_uni_sol1_titan; }
		//	weapons
		else if (filename.equals("data_uni_wep_plrtorpedolvl1")) {bmpid=R.raw.data_uni_wep_plrtorpedolvl1; }
		else if (filename.equals("data_uni_wep_plrylaserlvl1")) {bmpid=R.raw.data_uni_wep_plrylaserlvl1; }
		else if (filename.equals("data_uni_wep_rlaserlvl1")) {bmpid=R.raw.data_uni_wep_rlaserlvl1; }
		else if (filename.equals("data_uni_wep_torpedolvl1")) {bmpid=R.raw.data_uni_wep_torpedolvl1; }
		else if (filename.equals("data_uni_wep_ylaserlvl1")) {bmpid=R.raw.data_uni_wep_ylaserlvl1; }
		//	platformer level
		else if (filename.equals("config")) {bmpid=R.raw.config; }
		else if (filename.equals("init")) {bmpid=R.raw.init; }
		else if (filename.equals("action")) {bmpid=R.raw.action; }
		else if (filename.equals("ent_hero")) {bmpid=R.raw.ent_hero; }
		else if (filename.equals("levelsong")) {bmpid=R.raw.levelsong; }
		else if (filename.equals("level_map")) {bmpid=R.drawable.level_map; }
		else if (filename.equals("level_events")) {bmpid=R.drawable.level_events; }
		else if (filename.equals("sky")) {bmpid=R.drawable.sky; }
		else if (filename.equals("grass")) {bmpid=R.drawable.grass; }
		else if (filename.equals("dirt")) {bmpid=R.drawable.dirt; }
		else if (filename.equals("door")) {bmpid=R.drawable.door; }
		else if (filename.equals("hero_right")) {bmpid=R.drawable.hero_right; }
		else if (filename.equals("hero_left")) {bmpid=R.drawable.hero_left; }
		else if (filename.equals("ent_player")) {bmpid=R.raw.ent_player; }
		else if (filename.equals("player_right")) {bmpid=R.drawable.player_right; }
		else if (filename.equals("player_left")) {bmpid=R.drawable.player_left; }
		else if (filename.equals("player_up")) {bmpid=R.drawable.player_up; }
		else if (filename.equals("player_down")) {bmpid=R.drawable.player_down; }
		//	models
		else if (filename.equals("pyramid")) {bmpid=R.raw.pyramid; }
	
		else {
			// Logs the normalised name rather than the caller's original string, so a miss on
			// "Foo.PNG" is reported as "foo not found". This is the only side effect of a failed
			// lookup; bmpid stays at -1.
			DebugMSG.msgOut(filename+" not found");
		}
		
		// Returns either the matched R.drawable or R.raw constant or the -1 sentinel. Because
		// drawable and raw IDs share this single int result, a caller that passes a raw ID to
		// bitmap decoding, or a drawable ID to audio or text loading, will not be warned here.
		return bmpid;		
	}
	
	
}
