/*
 * Holds one dialog answer: its index, text, parent ID and two event lists. It prints itself as the
 * index, a colon and the text.
 */
package com.talretia.bridgecaptain.management.adventure;

import com.talretia.cell.tools.Vector;

public class AnswerText {
    
    public String index;
    public String text;
    public String parentID;
    public Vector events = new Vector();
    public Vector eventBlock = new Vector();
    
    /** Creates a new instance of AnswerText */
    public AnswerText() {
    }
    
    public String toString() {
        return index + ": " + text;
    }
    
}
