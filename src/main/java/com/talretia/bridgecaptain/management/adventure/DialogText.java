/*
 * Holds one dialog line with its answer lists. It prints itself as the index, a colon and the
 * text.
 */
package com.talretia.bridgecaptain.management.adventure;

import com.talretia.cell.tools.Vector;

public class DialogText {
    
    public String index;
    public String text;
    public Vector answers = new Vector();
    public Vector answerText = new Vector();
    /** Creates a new instance of DialogText */
    public DialogText() {
    }
    
    /**
     * Copies the field references, not their contents, so both objects then share the same answer
     * vectors.
     */
    public void dataClone(DialogText dt) {
        index = dt.index;
        text = dt.text;
        answers = dt.answers;
        answerText = dt.answerText;
        
    }
    
    public String toString() {
        return index + ": " + text;
    }
    
}
