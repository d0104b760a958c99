/*
 * Routes game messages by type: window messages wait in a static queue for display, and every
 * other type goes straight into the session history. Each entry is stored as the type, two colons
 * and the text, so addMessage("Hi", TYPE_BLUE) stores "BLUE::Hi". Callers step through the queued
 * window messages with nextMessage and read the current one through the two getters.
 */
package com.talretia.bridgecaptain.management.adventure;

import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.components.LogHistory;
import com.talretia.cell.tools.Vector;

public class MessageNotifier {
    
    static LogHistory currentMessage = null;
    public static final String TYPE_RED = "RED";
    public static final String TYPE_YELLOW = "YELLOW";
    
    public static final String TYPE_GREEN= "GREEN";
    public static final String TYPE_BLUE= "BLUE";
    public static final String TYPE_DEFAULT = "DEFAULT";
    public static final String TYPE_WINDOW = "WINDOW";
    
    @SuppressWarnings("unchecked")
	static Vector queue = new Vector();
    
    public synchronized static void nextMessage() {
        if (queue.size() == 0) {
            currentMessage = null;
        } else {
            // Takes the newest queued entry, so window messages come out last in, first out.
            currentMessage = (LogHistory)queue.lastElement();
            queue.removeElementAt(queue.size()-1);
        }
    }
    
    public static String getCurrentMessage() {
        return currentMessage.message;
    }
    
    public static LogHistory getCurrentLog() {
        return currentMessage;
    }
    
    @SuppressWarnings("unchecked")
	public synchronized static void addMessage(String text, String logType) {
        LogHistory lh = new LogHistory(logType + "::" + text);
        if (!logType.equals(MessageNotifier.TYPE_WINDOW))
        {
            GameSession.history.addElement(lh);
        }
        else
        {
            queue.addElement(lh);
        }
        
        
    }
    
    @SuppressWarnings("unchecked")
	public static void reset() {
        currentMessage = null;
        // Drops all queued messages by swapping in a fresh vector.
        queue = new Vector();
    }
    
}
