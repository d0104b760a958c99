/*
 * Runs the battle communications screen. It lists friendly and enemy ships and the planets in
 * scrollable tables, lets the player hail the selected target or open a waiting mission message,
 * and steps through mission or talk dialogs with up to four answer buttons. init must run first to
 * build the tables, the buttons and the "chooseTargetGroup" group; touch listeners then move
 * between ship, planet and talk modes through resetScreen, hailing and showPlanetMode. A
 * conversation alternates between dialog mode, which shows the current DialogText, and answer
 * mode, which shows its answers; Reply applies the chosen answer's events through processAnswer,
 * and setupDailog loads the next dialog by dialogID, where "-1" means stop. process recolors Hail,
 * Message and Reply each frame from game state, and the Hail image name it sets is also the gate
 * that hailing and ButtonListener check before starting a conversation.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.management.adventure.AnswerText;
import com.talretia.bridgecaptain.management.adventure.DialogText;
import com.talretia.bridgecaptain.management.adventure.Mission;
import com.talretia.bridgecaptain.management.adventure.MissionEvent;
import com.talretia.bridgecaptain.management.adventure.MissionHelper;
import com.talretia.bridgecaptain.management.adventure.TalkHelper;
import com.talretia.bridgecaptain.management.components.ScrollBarComp;
import com.talretia.bridgecaptain.management.tables.CommTable;
import com.talretia.bridgecaptain.management.tables.PCommTable;
import com.talretia.bridgecaptain.management.tables.TableData;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.ui.ImageButton;
import com.talretia.microgen.ui.ScreenComponent;
import com.talretia.microgen.ui.TextButton;
import com.talretia.microgen.ui.TouchAdapter;

/**
 * Communications layer - ship and planet lists, hailing and dialogs
 */
public class Communications extends Manager {

    /**
     * Mission or talk whose dialog is running; set by hailing and read by setupDailog,
     * setupAnswers and showButtonGroup.
     */
    Mission currentMission;
    /**
     * Dialog currently on screen; setupAnswers reads its answer IDs, so setupDailog must have
     * loaded it first.
     */
    DialogText dialog;

    /**
     * Each scrollbar wraps one table; render sets its visibility every frame from the matching
     * mode flag.
     */
    ScrollBarComp scrollbarShips;
    ScrollBarComp scrollbarPlanets;
    
    /**
     * Filled in init with the player ships first and then the enemy ships; the planet table holds
     * every planet.
     */
    CommTable tableShips;
    PCommTable tablePlanets;

    /**
     * Its image doubles as state: process sets "dgreen.png" (no target or out of range),
     * "yellow.png" (talking) or "green.png" (hail allowed), and hailing and ButtonListener refuse
     * to hail on the first two.
     */
    public ImageButton btn_Hail;
    ImageButton btn_findShips;
    ImageButton btn_findPlanets;
    ImageButton btn_AllFreq;
    /**
     * Message button; it blinks while GameSession holds a mission message that is not already
     * being shown.
     */
    public ImageButton btn_Incomming;
    ImageButton btn_Reply;
    ImageButton btn_Done;
    ImageButton btn_End;

    Vector planetButtons = new Vector();

    /**
     * Key under which init registers targetButtons in buttonGroups and which it also makes the
     * default group.
     */
    String chooseTargetGroup = "chooseTargetGroup";
    Vector targetButtons = new Vector();

    /**
     * Ship and planet mode choose which table render draws and which one notifyClickEvent feeds;
     * talk mode means a conversation is open.
     */
    public boolean isShipModeOn = false;
    public boolean isPlanetModeOn = false;
    public boolean isTalkModeOn = false;

    /**
     * Replaced in init; shows the dialog text or "No Response!", and showButtonGroup compares
     * against that exact string.
     */
    TextButton btnTalkingText = new TextButton();
    /**
     * Four answer buttons named "1" to "4"; the name supplies both the label prefix and
     * AnswerListener's index.
     */
    TextButton[] btnAnswerText = new TextButton[4];

    /**
     * Key of the dialog to show; "-1" means no conversation, and setupDailog and ReplyListener
     * treat it as a stop.
     */
    String dialogID = "-1";

    /**
     * Zero-based index into btnAnswerText of the chosen answer, -1 when none; reset whenever a new
     * dialog loads.
     */
    int selectedAnswer = -1;

    /**
     * True while the conversation came from the Message button; closing it then clears
     * GameSession's mission message.
     */
    boolean showingMessage = false;

    /**
     * Dialog mode shows the talk text with Reply to continue; answer mode shows the answer
     * buttons. ReplyListener flips between the two.
     */
    boolean dialogMode = false;
    boolean answerMode = false;

    /**
     * Hails the current comTarget as an ordinary, non-message hail.
     */
    public void hailing() {
        hailing(false);
    }

    /**
     * With message false it first refuses when the Hail image is dgreen or yellow, then uses the
     * target's missions; with message true it skips that gate and takes GameSession's pending
     * mission message instead.
     */
    public void hailing(boolean message) {
        if (btn_Hail.getImageName().equals("dgreen.png") && !message)
            return;

        if (btn_Hail.getImageName().equals("yellow.png") && !message)
            return;

        showingMessage = message;

        isTalkModeOn = true;

        // Clear leftovers from the previous conversation so that a failed lookup ends in the
        // no-response branch.
        currentMission = null;
        selectedAnswer = -1;
        dialogID = "-1";

        if (!message) {
            // The first active mission offered by the target wins; any later active ones wait for
            // another hail.
            Vector missions = MissionHelper.getHelper().getMissionsFromSource(GameSession.comTarget);
            if (missions != null) {
                for (int i=0;i < missions.size(); i++)
                    if (((Mission)missions.elementAt(i)).isIsActive()) {
                        currentMission = (Mission)missions.elementAt(i);
                        break;
                }
            }
        }
        else {
            currentMission = GameSession.getMissionMessage();
        }
        // isMessage is read later by showButtonGroup to reopen the matching window.
        if (currentMission != null)
            currentMission.isMessage = message;

        dialogMode = true;

        if (currentMission != null && currentMission.isIsActive()) {

            // An active mission resumes at the dialog it last stored through setCurrentDialogID,
            // so a second hail continues where the last one stopped.
            dialogID = currentMission.getCurrentDialogID();

            canReply = true;

            setupDailog();

            if (!message)
                parent.mainWindowManager.switchToCom();
            else
                parent.mainWindowManager.switchToComMessage();
        }
        else {
            // If no mission .. let's see if there is a talk id
            Vector talks = TalkHelper.getHelper().getTalksFromSource(GameSession.comTarget);
            // Talks are stored as Mission objects and the first active one is picked. If none is
            // active, an inactive message mission from the message branch can still be in
            // currentMission; either way a non-null currentMission below starts at dialog "0".
            if (talks != null) {
                for (int i=0;i < talks.size(); i++)
                    if (((Mission)talks.elementAt(i)).isIsActive()) {
                        currentMission = (Mission)talks.elementAt(i);
                        break;
                    }
            }

            dialogMode = true;

            if (currentMission != null) {
                dialogID = "0";

                canReply = true;

                setupDailog();

                if (!message)
                    parent.mainWindowManager.switchToCom();
                else
                    parent.mainWindowManager.switchToComMessage();
            }
            else {
                // Nothing answered: Reply stays hidden, Hail turns green so another press is
                // accepted until process recolors it, and talk mode ends while the text stays
                // visible.
                canReply = false;
                btnTalkingText.setText("No Response!");
                btn_Hail.setImageName("green.png");
                isTalkModeOn = false;
            }

        }

        // Shows either the first dialog line or the "No Response!" text.
        btnTalkingText.setVisible(true);

    }

    /**
     * Puts dialog dialogID from currentMission into the talk text and resets the answer highlight;
     * when the mission has no dialog for that ID, the conversation ends and the screen returns to
     * the tactical window in ship mode.
     */
    public void setupDailog() {

        // If ID is -1 .. No more talking!
        if (dialogID.equals("-1"))
            return;

        // A new dialog invalidates the previous answer choice, so Reply cannot apply a stale one.
        selectedAnswer = -1;

        // Set the text lines
        dialog = currentMission.getDialogText(dialogID);
        if (dialog != null)
        {
            btnTalkingText.setText(dialog.text);
            for (int i=0;i<btnAnswerText.length;i++)
                btnAnswerText[i].setBackground(new Color(0,0,100));

            // Stored on the mission so that the next hail resumes at this dialog.
            currentMission.setCurrentDialogID(dialogID);

            // A single answer "NONE" marks a dialog with nothing to reply; process then shows Done
            // instead of Reply.
            if (dialog.answers.size() == 1)
                if (((String)dialog.answers.elementAt(0)).equals("NONE"))
                    canReply = false;
        }
        else
        {
            // Fade out
            isShipModeOn = true;

            isPlanetModeOn = false;
            isTalkModeOn = false;

            // Same close-down as in setupAnswers: the ship list is lit, and the mission message is
            // cleared if it was the one being shown.
            canReply = false;

            btnTalkingText.setVisible(false);

            btn_findShips.setImageName("yellow.png");
            if (showingMessage) {
                showingMessage = false;
                GameSession.setMissionMessage(null);
            }
            parent.mainWindowManager.switchToTatical();
        }

    }

    /**
     * Runs the answer's events in order. Each event except EVENT_IFHAVECARGO: goes to
     * MissionHelper.processEvent; a GOTO_DIALOG event also moves dialogID, so the last one run
     * picks the next dialog, and dialogID stays unchanged when none runs.
     */
    protected void processAnswer(AnswerText answer) {

        boolean shouldSkipNext = false;

        for (int i=0;i < answer.events.size(); i++) {

            if (shouldSkipNext) {
                shouldSkipNext = false;
                continue;
            }

            MissionEvent event = (MissionEvent)answer.events.elementAt(i);

            // The cargo condition guards only the single next event. Example: events
            // [GOTO_DIALOG:2, IFHAVECARGO:X, GOTO_DIALOG:7] end on dialog 7 with X aboard and on
            // dialog 2 without it. The condition itself never reaches processEvent, and as the
            // last event it has no effect.
            if (event.type.equals("EVENT_IFHAVECARGO:")) {

                boolean cargoMissing = true;

                // Check if have it
                for (int c=0;c<GameSession.cargo.size();c++) {
                    if (event.payload.equals(GameSession.cargo.elementAt(c)))
                        cargoMissing = false;
                }

                // If the skipped event is itself a cargo condition, the event after that one runs
                // unconditionally.
                shouldSkipNext = cargoMissing;

                continue;
            }

            MissionHelper.getHelper().processEvent(event);

            if (event.type.equals("EVENT_[GOTO_DIALOG]:"))
                dialogID = event.payload;


        }

    }

    
    /**
     * Fills the answer buttons from dialog.answers, resolving each ID through
     * currentMission.getAnswerText; it needs setupDailog to have loaded dialog and the list to
     * hold at most four IDs, one per button. A null or empty list closes the conversation just as
     * a missing dialog does in setupDailog.
     */
    public void setupAnswers() {

        // Hide everything first so that buttons past this dialog's answer count don't keep a
        // previous dialog's answers.
        hideAnswers();

        Vector ans = dialog.answers;

        // No answers left - drop talking
        if (ans == null || ans.size() == 0) {
            // Fade out
            isShipModeOn = true;

            isPlanetModeOn = false;
            isTalkModeOn = false;

            canReply = false;

            btnTalkingText.setVisible(false);

            btn_findShips.setImageName("yellow.png");
            if (showingMessage) {
                showingMessage = false;
                GameSession.setMissionMessage(null);
            }
            parent.mainWindowManager.switchToTatical();
            return;
        }

        for (int i=0;i < ans.size(); i++)  {

            AnswerText at = currentMission.getAnswerText((String)ans.elementAt(i));

            // The label comes from the button name; for example, the third button reads " 3) "
            // followed by the answer text.
            btnAnswerText[i].setText(" " + btnAnswerText[i].getName() + ") " + at.text);
            // The stored AnswerText is what Reply processes and what End reads parentID from.
            btnAnswerText[i].putClientProperties("AnswerText", at);
            btnAnswerText[i].setVisible(true);

        }

    }

    public void hideAnswers() {

        for (int i=0;i<btnAnswerText.length;i++)
            btnAnswerText[i].setVisible(false);
        
    }

    /**
     * Shows a registered group after clearing the others. If a conversation is open, it shows it
     * again in dialog mode from the current dialogID.
     */
    public void showButtonGroup(String groupName) {

        // Clear old ones
        clearAllButtons();

        // Set the button/feature groups
        Vector group = (Vector)buttonGroups.get(groupName);

        // Show the buttons
        for (int i=0;i < group.size();i++) {

            // groupName must be registered in buttonGroups, as init does for chooseTargetGroup, or
            // group is null here.
            ScreenComponent btn = (ScreenComponent)group.elementAt(i);
            btn.setVisible(true);

        }

        // Reply, End and Done belong to targetButtons, but process sets their visibility from the
        // talk state each frame.
        btn_Reply.setVisible(false);
        btn_End.setVisible(false);
        btn_Done.setVisible(false);

        if (isTalkModeOn) {

            btnTalkingText.setVisible(true);

            // Check if message or not
            if (!btnTalkingText.getText().equals("No Response!")) {
                // The "No Response!" text means the last hail found nothing and currentMission may
                // be null, so isMessage is read only otherwise.
                if (currentMission.isMessage)
                    parent.mainWindowManager.switchToComMessage();
                else
                    parent.mainWindowManager.switchToCom();
            }

            dialogMode = true;
            answerMode = false;

            // Any partial answer choice is dropped; setupDailog reloads the same dialogID, or
            // returns at once when it is "-1".
            setupDailog();
        }

    }

    /**
     * Starting point for every accepted ButtonListener press: closes the talk display, clears all
     * modes and lights neither find button, so the caller then lights only the one chosen.
     * dialogID and currentMission are left as they were.
     */
    public void resetScreen() {

        isShipModeOn = false;

        isPlanetModeOn = false;
        isTalkModeOn = false;

        dialogMode = true;
        answerMode = false;

        btnTalkingText.setVisible(false);

        parent.mainWindowManager.switchToTatical();

        hideAnswers();
        btn_findPlanets.setImageName("blue.png");
        btn_findShips.setImageName("blue.png");

    }

    /**
     * Handler target of Done: despite the name, it returns to the ship list, ends the conversation
     * and sets Hail to dgreen until process recolors it on the next frame.
     */
    public void showPlanetMode() {

        isShipModeOn = true;

        isPlanetModeOn = false;
        isTalkModeOn = false;

        dialogMode = false;
        answerMode = false;

        btnTalkingText.setVisible(false);

        // Done ends an incoming message as its last answer does in setupAnswers.
        if (showingMessage) {
            showingMessage = false;
            GameSession.setMissionMessage(null);
        }
        parent.mainWindowManager.switchToTatical();

        hideAnswers();
        btn_findPlanets.setImageName("blue.png");
        btn_findShips.setImageName("yellow.png");
        btn_Hail.setImageName("dgreen.png");

    }

    /**
     * Builds the tables from the BattleSession lists and creates every component, adding each to
     * parent and to buttons; the find, Message, Hail, Reply, End and Done buttons also go into
     * targetButtons. Everything else here uses these components, so this runs before them.
     */
    public void init() {

        // -- TABLES --
        tableShips = new CommTable();
        tableShips.screen = parent;

        tableShips.setPosition(520,260);

        scrollbarShips = new ScrollBarComp();
        scrollbarShips.addContentComp(tableShips);

        // Player ships are labelled Friendly and listed before the enemies; every row starts
        // enabled, with index and charge 0, and keeps its AttackFighter.
        for (int i = 0; i < BattleSession.playerShips.size(); i++) {
            TableData data = new TableData();
            data.isEnabled = true;
            data.index = 0;
            data.chargePercent = 0;
            data.boxText = "Friendly";
            data.ship = (AttackFighter)BattleSession.playerShips.elementAt(i);
            data.mainText = data.ship.getName();

            tableShips.addData(data);
        }

        for (int i = 0; i < BattleSession.enemyShips.size(); i++) {
            TableData data = new TableData();
            data.isEnabled = true;
            data.index = 0;
            data.chargePercent = 0;
            data.boxText = "Enemy";
            data.ship = (AttackFighter)BattleSession.enemyShips.elementAt(i);
            data.mainText = data.ship.getName();

            tableShips.addData(data);
        }
        
        tablePlanets = new PCommTable();
        tablePlanets.screen = parent;

        tablePlanets.setPosition(520,260);

        scrollbarPlanets = new ScrollBarComp();
        scrollbarPlanets.addContentComp(tablePlanets);

        // Every planet row is labelled Friendly.
        for (int i = 0; i < BattleSession.planets.length; i++) {
            TableData data = new TableData();
            data.isEnabled = true;
            data.index = 0;
            data.chargePercent = 0;
            data.boxText = "Friendly";
            data.planet = BattleSession.planets[i];
            data.mainText = data.planet.name;

            tablePlanets.addData(data);
        }
        // END MAIN TABLE

        // -- MAIN BUTTONS --

        int buttonX = 425;
        // Left column stacked by button height h: Ships at y 258, Planets at 258+h, Message at
        // 258+3h and Hail at 258+4h.
        int buttonY = 256 + 2;

        btn_findShips = new ImageButton();
        btn_findShips.setImageName("yellow.png");
        btn_findShips.setName("Ships");
        btn_findShips.setText("Ships");
        btn_findShips.setBounds(buttonX, buttonY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
        btn_findShips.setForground(new Color(255, 255, 255));
        btn_findShips.setFont(Font.getDefault().derive(0, 14));
        btn_findShips.addTouchListener(new ButtonListener(this));
        btn_findShips.setVisible(false);
        // Make a list and a group
        buttons.addElement(btn_findShips);
        parent.addComponent(btn_findShips);
        targetButtons.addElement(btn_findShips);

        btn_findPlanets = new ImageButton();
        btn_findPlanets.setImageName("blue.png");
        btn_findPlanets.setName("Planets");
        btn_findPlanets.setText("Planets");
        btn_findPlanets.setBounds(buttonX, buttonY + Assests.bs_button.getHeight(), Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
        btn_findPlanets.setForground(new Color(255, 255, 255));
        btn_findPlanets.setFont(Font.getDefault().derive(0, 14));
        btn_findPlanets.addTouchListener(new ButtonListener(this));
        btn_findPlanets.setVisible(false);
        // Make a list and a group
        buttons.addElement(btn_findPlanets);
        parent.addComponent(btn_findPlanets);
        targetButtons.addElement(btn_findPlanets);


        // Message starts in dim grey; process switches its foreground between bright and darkend
        // and sets its blink time.
        btn_Incomming = new ImageButton();
        btn_Incomming.setImageName("dred.png");
        btn_Incomming.setName("Message");
        btn_Incomming.setText("Message");
        btn_Incomming.setBounds(buttonX, buttonY + (Assests.bs_button.getHeight() * 3), Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
        btn_Incomming.setForground(new Color(120, 120, 120));
        btn_Incomming.setFont(Font.getDefault().derive(0, 14));
        btn_Incomming.addTouchListener(new ButtonListener(this));
        btn_Incomming.setVisible(false);
        btn_Incomming.setImageBlinkName("red.png");
        // Make a list and a group
        buttons.addElement(btn_Incomming);
        parent.addComponent(btn_Incomming);
        targetButtons.addElement(btn_Incomming);

        btn_Hail = new ImageButton();
        btn_Hail.setImageName("dgreen.png");
        btn_Hail.setName("Hail");
        btn_Hail.setText("Hail");
        btn_Hail.setBounds(buttonX, buttonY + (Assests.bs_button.getHeight() * 4), Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
        btn_Hail.setForground(new Color(255, 255, 255));
        btn_Hail.setFont(Font.getDefault().derive(0, 14));
        btn_Hail.addTouchListener(new ButtonListener(this));
        btn_Hail.setVisible(false);
        // Make a list and a group
        buttons.addElement(btn_Hail);
        parent.addComponent(btn_Hail);
        targetButtons.addElement(btn_Hail);

        // Replaces the field's first instance; placed at (525,260) over the table area and sized 0
        // by 0 before pack.
        btnTalkingText = new TextButton();
        btnTalkingText.setName("Conversation Text");
        btnTalkingText.setText("");
        btnTalkingText.setBounds(520 + 5, 253 + 7, 0, 0);
        btnTalkingText.sethAlign(TextButton.LEFT);
        btnTalkingText.setvAlign(TextButton.TOP);
        btnTalkingText.setForground(new Color(255, 255, 255));
        btnTalkingText.setFont(Font.getDefault().derive(0, 12));
        btnTalkingText.setStroke(false);
        btnTalkingText.setVisible(false);
        btnTalkingText.pack();
        parent.addComponent(btnTalkingText);
        buttons.addElement(btnTalkingText);

        // Answer rows are 32 high from y 260, so their tops are at 260, 292, 324 and 356, each 250
        // wide.
        int aHeight = 32;
        
        for (int i=0;i<4;i++) {
            btnAnswerText[i] = new TextButton();
            btnAnswerText[i].setName(""+(i+1));
            btnAnswerText[i].setText("");
            btnAnswerText[i].setOpaque(true);
            btnAnswerText[i].setBounds(520 + 5, (i * aHeight) + 253 + 7, 250, aHeight);
            btnAnswerText[i].sethAlign(TextButton.LEFT);
            btnAnswerText[i].setBorder(new Color(200,200,255));
            btnAnswerText[i].setvAlign(TextButton.TOP);
            btnAnswerText[i].setForground(new Color(255, 255, 255));
            btnAnswerText[i].setBackground(new Color(0, 0, 100));
            btnAnswerText[i].setFont(Font.getDefault().derive(0, 12));
            btnAnswerText[i].setStroke(false);
            btnAnswerText[i].setVisible(false);
            btnAnswerText[i].addTouchListener(new AnswerListener(this));

            parent.addComponent(btnAnswerText[i]);
            buttons.addElement(btnAnswerText[i]);
        }

        // Bottom row: Reply starts at x 590, and ReplyListener moves it to 560 in answer mode; End
        // sits at 560 plus the button width, and Done at 500 plus the button width.
        buttonX = 560;
        buttonY = 390;

        btn_Reply = new ImageButton();
        btn_Reply.setImageName("green.png");
        btn_Reply.setName("Reply");
        btn_Reply.setText("Reply");
        btn_Reply.setBounds(buttonX+30, buttonY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
        btn_Reply.setForground(new Color(255, 255, 255));
        btn_Reply.setFont(Font.getDefault().derive(0, 14));
        btn_Reply.addTouchListener(new ReplyListener(this));
        btn_Reply.setVisible(false);
        // Make a list and a group
        buttons.addElement(btn_Reply);
        parent.addComponent(btn_Reply);
        targetButtons.addElement(btn_Reply);

        btn_End = new ImageButton();
        btn_End.setImageName("red.png");
        btn_End.setName("End");
        btn_End.setText("Back");
        btn_End.setBounds(Assests.bs_button.getWidth() + buttonX, buttonY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
        btn_End.setForground(new Color(255, 255, 255));
        btn_End.setFont(Font.getDefault().derive(0, 14));
        btn_End.addTouchListener(new EndListener(this));
        btn_End.setVisible(false);
        // Make a list and a group
        buttons.addElement(btn_End);
        parent.addComponent(btn_End);
        targetButtons.addElement(btn_End);

        buttonX = 500;
        buttonY = 390;

        btn_Done = new ImageButton();
        btn_Done.setImageName("red.png");
        btn_Done.setName("Done");
        btn_Done.setText("Done");
        btn_Done.setBounds(Assests.bs_button.getWidth() + buttonX, buttonY, Assests.bs_button.getWidth(), Assests.bs_button.getHeight());
        btn_Done.setForground(new Color(255, 255, 255));
        btn_Done.setFont(Font.getDefault().derive(0, 14));
        btn_Done.addTouchListener(new DoneListener(this));
        btn_Done.setVisible(false);
        // Make a list and a group
        buttons.addElement(btn_Done);
        parent.addComponent(btn_Done);
        targetButtons.addElement(btn_Done);



        // Add the buttons
        buttonGroups.put(chooseTargetGroup, targetButtons);
        // This group is the one showButtonGroup looks up by chooseTargetGroup.
        defaultGroup = chooseTargetGroup;

        // Both scrollbars share the spot at (760,290); render shows each one only while its mode
        // flag is set.
        scrollbarShips.setLocation(760,253 + 37);
        scrollbarShips.setVisible(false);

        buttons.addElement(scrollbarShips);
        parent.addComponent(scrollbarShips);

        scrollbarPlanets.setLocation(760,253 + 37);
        scrollbarPlanets.setVisible(false);

        buttons.addElement(scrollbarPlanets);
        parent.addComponent(scrollbarPlanets);

        // Start in ship mode with no conversation open.
        isTalkModeOn = false;
        isShipModeOn = true;
        
    }

    /**
     * Reply press: toggles between the dialog view and the answer view.
     */
    class ReplyListener extends TouchAdapter {

        public ReplyListener(Object owner) {
            super(owner);
        }

        public void touched(Object owner, ScreenComponent source, int x, int y) {

            Communications thisManager = (Communications)owner;

            // In answer mode with nothing chosen, the press is ignored without a sound, matching
            // the dim Reply image process sets.
            if (thisManager.selectedAnswer == -1 && thisManager.answerMode)
                return;

            SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);

            // From the dialog view: hide the text, show the answers and move Reply left to 560 so
            // End fits beside it.
            if (thisManager.dialogMode) {

                    if (!showingMessage)
                        parent.mainWindowManager.switchToCom();
                    else
                        parent.mainWindowManager.switchToComMessage();

                // Switch screens
                thisManager.dialogMode = false;
                thisManager.answerMode = true;

                thisManager.btnTalkingText.setVisible(false);
                thisManager.btn_Reply.setLocation(560,390);

                thisManager.setupAnswers();

                return;
            }

            // From the answer view: apply the chosen answer, then load the dialog it points to;
            // selectedAnswer 1, for example, uses button "2". An answer without GOTO_DIALOG shows
            // the same dialog again.
            if (thisManager.answerMode && !thisManager.dialogID.equals("-1")) {

                    if (!showingMessage)
                        parent.mainWindowManager.switchToCom();
                    else
                        parent.mainWindowManager.switchToComMessage();

                // Switch screens
                thisManager.dialogMode = true;
                thisManager.answerMode = false;

                // Set new talktext
                thisManager.hideAnswers();
                // Reply goes back to x 590 for the dialog view.
                thisManager.btn_Reply.setLocation(590,390);
                thisManager.btnTalkingText.setVisible(true);
                thisManager.processAnswer((AnswerText)thisManager.btnAnswerText[thisManager.selectedAnswer].getClientProperties("AnswerText"));
                thisManager.setupDailog();
            }


        }

    }

    /**
     * The "Back" button: leaves the answer view without applying any answer and shows again the
     * dialog the answers came from.
     */
    class EndListener extends TouchAdapter {

        public EndListener(Object owner) {
            super(owner);
        }

        public void touched(Object owner, ScreenComponent source, int x, int y) {

            Communications thisManager = (Communications)owner;
            thisManager.dialogID = "-1";

            SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);

            // Go back to the dialog the answers belong to
            thisManager.dialogID = ((AnswerText)thisManager.btnAnswerText[0].getClientProperties("AnswerText")).parentID;
            // setupDailog also clears selectedAnswer and the answer highlight.
            thisManager.setupDailog();

            // Switch screens
            thisManager.dialogMode = true;
            thisManager.answerMode = false;

            thisManager.hideAnswers();
            thisManager.btnTalkingText.setVisible(true);


        }

    }

    /**
     * Done is shown during talk mode when no reply is possible; it closes the conversation through
     * showPlanetMode.
     */
    class DoneListener extends TouchAdapter {

        public DoneListener(Object owner) {
            super(owner);
        }

        public void touched(Object owner, ScreenComponent source, int x, int y) {

            Communications thisManager = (Communications)owner;

            SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);

            // Fade out
            thisManager.showPlanetMode();

        }

    }

    /**
     * Choosing an answer only selects it; Reply is what applies it.
     */
    class AnswerListener extends TouchAdapter {

        public AnswerListener(Object owner) {
            super(owner);
        }

        public void touched(Object owner, ScreenComponent source, int x, int y) {

            Communications thisManager = (Communications)owner;

            AnswerText answer = (AnswerText)source.getClientProperties("AnswerText");

            SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);

            // The button name gives a zero-based index, e.g. "3" becomes 2.
            thisManager.selectedAnswer = MathTools.parseInt(source.getName()) - 1;


            for (int i=0;i<thisManager.btnAnswerText.length;i++)
                thisManager.btnAnswerText[i].setBackground(new Color(0,0,100));

            // All rows go back to dark blue first, so only the chosen row is highlighted.
            source.setBackground(new Color(100,100,0));

        }
        
    }

    /**
     * Handles Ships, Planets, Message and Hail. Refused presses play the bad click and change
     * nothing; accepted ones reset the screen before acting.
     */
    class ButtonListener extends TouchAdapter {

        public ButtonListener(Object owner) {
            super(owner);
        }

        public void touched(Object owner, ScreenComponent source, int x, int y) {

            Communications thisManager = (Communications)owner;

            // Check we have no target!
            if (source == thisManager.btn_Hail) {

                if (GameSession.comTarget == null) {
                    SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
                    return;
                }

                // Hail images as set by process: dgreen means no target in range, yellow means a
                // conversation is already open.
                if (thisManager.btn_Hail.getImageName().equals("dgreen.png")) {
                    SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
                    return;
                }

                if (thisManager.btn_Hail.getImageName().equals("yellow.png")) {
                    SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
                    return;
                }

            }
            if (source == thisManager.btn_Incomming) {
                if (GameSession.getMissionMessage() == null) {
                    SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
                    return;
                }
            }
            
            SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
            
            // Reset before dispatch so each branch starts with no mode set.
            thisManager.resetScreen();
                        
            if (source == thisManager.btn_Incomming) {
                thisManager.hailing(true);
            }

            if (source == btn_Hail) {

                // hailing() checks the Hail image again; resetScreen leaves the image unchanged,
                // so the check that passed above passes here too.
                thisManager.hailing();

            }

            // Ships: ship table mode, with the planet table's selection cleared.
            if (source == thisManager.btn_findShips) {

                thisManager.parent.mainWindowManager.switchToTatical();

                thisManager.isShipModeOn = true;

                thisManager.selectedAnswer = -1;

                thisManager.dialogMode = false;
                thisManager.answerMode = false;

                thisManager.canReply = false;

                thisManager.hideAnswers();

                tablePlanets.unselectAll();

                thisManager.btn_findShips.setImageName("yellow.png");

            }

            // Planets: planet table mode, with the ship table's selection cleared.
            if (source == btn_findPlanets) {

                thisManager.parent.mainWindowManager.switchToTatical();
                
                thisManager.isPlanetModeOn = true;

                thisManager.selectedAnswer = -1;

                thisManager.dialogMode = false;
                thisManager.answerMode = false;

                thisManager.canReply = false;

                thisManager.hideAnswers();

                tableShips.unselectAll();

                thisManager.btn_findPlanets.setImageName("yellow.png");

            }

        }

        /**
         * Long presses are ignored.
         */
        public void hardTouched(Object owner, ScreenComponent source, int x, int y) {

        }

    }

    /**
     * Forwards taps, only while the manager is active, to the table of each mode that is on.
     */
    public void notifyClickEvent(int x, int y) {

        if (isActive) {
            if (this.isShipModeOn) {
                tableShips.notifyClickEvent(x, y);
            }
            if (this.isPlanetModeOn) {
                tablePlanets.notifyClickEvent(x, y);
            }
        }
    }
    /**
     * Together with isTalkModeOn, decides whether process shows Reply and End or Done.
     */
    boolean canReply = false;


    /**
     * Foreground colors for the Message button: dim when nothing waits, bright while a message
     * waits.
     */
    Color darkend = new Color(140, 140, 140);
    Color bright = new Color(255, 255, 255);

    public void process() {

        if (isActive)
        {

            // Hail order: no target gives dgreen, talking gives yellow, a ship or planet target
            // closer than 500 gives green, anything else dgreen. Example: a ship target at 499 is
            // green and at 500 is dgreen; a distant ship target still lets a near planet target
            // turn Hail green.
            if (GameSession.comTarget == null)
                btn_Hail.setImageName("dgreen.png");
            else if (isTalkModeOn)
                btn_Hail.setImageName("yellow.png");
            else if (GameSession.comTarget.getShipTarget() != null && GameSession.comTarget.getShipTarget().getDistanceFromPlayer() < 500)
                btn_Hail.setImageName("green.png");
            else if (GameSession.comTarget.getPlanetTarget() != null && GameSession.comTarget.getPlanetTarget().getDistanceFromPlayer() < 500)
                btn_Hail.setImageName("green.png");
            else
                btn_Hail.setImageName("dgreen.png");

            // Blinks while a message waits and is not already open.
            if (GameSession.getMissionMessage() != null && !showingMessage) {
                btn_Incomming.setImageBlinkTime(500);
                btn_Incomming.setForground(bright);
            }
            else {
                btn_Incomming.setForground(darkend);
                btn_Incomming.setImageBlinkTime(0);
            }

            // Reply is dim in the answer view until an answer is picked, mirroring the check in
            // ReplyListener.
            if (selectedAnswer == -1 && !dialogMode)
                btn_Reply.setImageName("dgreen.png");
            else
                btn_Reply.setImageName("green.png");

            // Talk with reply: Reply is always shown and End only in the answer view, for going
            // back. Without reply: only Done appears, and only during talk, e.g. after a dialog
            // whose single answer is "NONE".
            if (isTalkModeOn && canReply)
            {
                btn_Reply.setVisible(true);
                btn_Done.setVisible(false);

                if (!dialogMode)
                    btn_End.setVisible(true);
                else
                    btn_End.setVisible(false);
            }
            else
            {
                btn_Reply.setVisible(false);
                btn_End.setVisible(false);
                btn_Done.setVisible(false);
                if (isTalkModeOn)
                    btn_Done.setVisible(true);
            }

            // Both tables are refreshed every frame, whichever mode is on.
            tableShips.setupInnerBox();
            tablePlanets.setupInnerBox();

        }

    }

    /**
     * Draws the table of each mode that is on; scrollbar visibility is set here every frame, not
     * by the mode switches.
     */
    public void render(Graphics g) {

        if (isActive)
        {
            if (isPlanetModeOn) {
                tablePlanets.render(g);
                scrollbarPlanets.setVisible(true);
            } else {
                scrollbarPlanets.setVisible(false);
            }

            if (isShipModeOn) {
                tableShips.render(g);
                scrollbarShips.setVisible(true);
            } else {
                scrollbarShips.setVisible(false);
            }
        }

    }


}
