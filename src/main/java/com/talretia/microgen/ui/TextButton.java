/*
 * Draws a multi-line text label inside its component bounds, with horizontal and vertical
 * alignment, an optional one-pixel outline and optional blinking. Text is split on newlines at
 * paint time, and each line is placed by the static measuring helpers. Blinking needs setBlinkTime
 * and then regular gameTick calls with the current time, which flip the visible phase once per
 * interval.
 */
package com.talretia.microgen.ui;

import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.StringHelper;
import com.talretia.microgen.math.Dimension;
import com.talretia.microgen.math.Point;

public class TextButton extends ScreenComponent {
	/**
	 * The two alignment axes share values: TOP equals LEFT (1) and BOTTOM equals RIGHT (2), so
	 * hAlign and vAlign are read separately; CENTER (0) applies to both.
	 */
	public static int 	CENTER = 0, LEFT = 1, RIGHT = 2, TOP = 1, BOTTOM = 2;	
	
	boolean isBlinking = false;
	boolean blinkOn = false;
	/**
	 * Blink interval; triggerNextMove is the time of the next flip and starts at 0, so the first
	 * tick flips at once.
	 */
	long triggerNextMoveTime 	= 100;
	long triggerNextMove	= 0;
	protected	int 	hAlign 						= CENTER;
	protected	int 	vAlign 						= CENTER;
	String 			text 			= "";
	boolean 		stroke 			= true;
	Color 			strokeColor 	= new Color(0,0,0);
	Font 			font 			= Font.getDefault();
	/**
	 * When set, setText(String) turns every space into a line break so each word gets its own
	 * line. Changing the flag later does not rewrite stored text.
	 */
	boolean spacesAreEnters = false; 

	public TextButton() {
		
	}
	public TextButton(String txt) {
		setText(txt);
	}
	public TextButton(String txt, boolean spacesAreEnt) {
		spacesAreEnters = spacesAreEnt;
		setText(txt);
	}
	
	public TextButton(boolean spacesAreEnt) {
		spacesAreEnters = spacesAreEnt;
	}	
	
	/**
	 * Reused for every line and every paint instead of allocating.
	 */
	Point textLoc = new Point();
	
	public void paint(Graphics g) {
		super.paint(g);

		// While blinking, text is drawn only in the on phase; super.paint still runs in both
		// phases.
		if (!isBlinking || blinkOn) {		
			g.setFont(font);
			
			if (!text.equals("")) {
				String [] textParts = StringHelper.parseList(text, "\n");

				for (int i = 0; i < textParts.length; i++) {	
					if (gethAlign() == LEFT) {
						textLoc.x = getBounds().x;
					}
					
					if (gethAlign() == CENTER) {
						textLoc.x = getBounds().x + getTextHCenter(getBounds().width, textParts[i], g.getFont());
					}
					
					if (gethAlign() == RIGHT) {
						textLoc.x = getBounds().x + getTextHRight(getBounds().width, textParts[i], g.getFont());
					}
					
					// Vertical centering treats all lines as one block. For example, height 100,
					// font height 20 and 2 lines give a 40-pixel block starting at
					// round(50-20)=30, so the lines sit at y 30 and 50.
					if (getvAlign() == CENTER) {
						textLoc.y = getBounds().y+getTextVCenter(getBounds().height,g.getFont(), textParts.length, i);
					}
					
					if (getvAlign() == TOP) {
						textLoc.y = getBounds().y + (font.getHeight() * i);
					}
					
					if (getvAlign() == BOTTOM) {
						textLoc.y = getBounds().y + getBounds().height - (font.getHeight() * (textParts.length - i));
					}
					
					// The outline is the text drawn in the stroke colour at all eight one-pixel
					// offsets, then the fill on top; disabled buttons fill gray.
					if (stroke) {
						g.setColor(strokeColor.toRGB());
						g.drawText(textParts[i],Display.getScaledCompWidth(textLoc.x-1), Display.getScaledCompHeight(textLoc.y));						
						g.drawText(textParts[i],Display.getScaledCompWidth(textLoc.x+1), Display.getScaledCompHeight(textLoc.y));	
						g.drawText(textParts[i],Display.getScaledCompWidth(textLoc.x), Display.getScaledCompHeight(textLoc.y-1));						
						g.drawText(textParts[i],Display.getScaledCompWidth(textLoc.x), Display.getScaledCompHeight(textLoc.y+1));
						g.drawText(textParts[i],Display.getScaledCompWidth(textLoc.x-1), Display.getScaledCompHeight(textLoc.y-1));						
						g.drawText(textParts[i],Display.getScaledCompWidth(textLoc.x+1), Display.getScaledCompHeight(textLoc.y+1));
						g.drawText(textParts[i],Display.getScaledCompWidth(textLoc.x-1), Display.getScaledCompHeight(textLoc.y+1));						
						g.drawText(textParts[i],Display.getScaledCompWidth(textLoc.x+1), Display.getScaledCompHeight(textLoc.y-1));
					}
					
					if (isEnabled()) {
						g.setColor(forground.toRGB());
					} else {
						g.setColor(0x808080);
					}
					
					g.drawText(textParts[i],Display.getScaledCompWidth(textLoc.x), Display.getScaledCompHeight(textLoc.y));			
				}
			}
			
			// Restores the default font so later drawing is unaffected.
			g.setFont(Font.getDefault());
		}
	}
	
	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public boolean isStroke() {
		return stroke;
	}

	public void setStroke(boolean stroke) {
		this.stroke = stroke;
	}

	public Color getStrokeColor() {
		return strokeColor;
	}

	public void setStrokeColor(Color strokeColor) {
		this.strokeColor = strokeColor;
	}

	public void setText(String text) {
		this.text = spacesAreEnters   ? StringHelper.replace(text, " ", "\n") : text;
	}
	
	/**
	 * Stores the text as given, without space conversion.
	 */
	public void setText(String text, boolean pack) {
		this.text = text;
		if (pack) {
			pack();
		}
	}	
	
	/**
	 * Measures with Font.getDefault(), not this button's font, and sizes the bounds to a single
	 * line's height.
	 */
	public void pack() { 		
		Font f = Font.getDefault();
		this.getBounds().width = f.getAdvance(text);
		this.getBounds().height = f.getHeight();
	}
	
	public String getText() {
		return text;
	}
	
	public void setBlinkTime(int triggerNextMove) {
		isBlinking = true;
		this.triggerNextMoveTime = triggerNextMove;
	}
	
	/**
	 * For example, with interval 100, a tick at 250 when triggerNextMove is 0 flips the phase and
	 * sets the next flip to 350; ticks before then do nothing.
	 */
	public void gameTick(long currentTime) {
		if (currentTime > triggerNextMove) {
			triggerNextMove = triggerNextMoveTime + currentTime;
			
			if (!blinkOn) {				
				blinkOn = true;				
			} else {
				blinkOn = false;
			}
		}
	}	
	
	public static Point getTextCenter(Dimension size, String text, Font font) {
		Point loc = new Point();
		
		int twidth = font.getAdvance(text);
		int theight = font.getHeight();
		
		// For example, size 100x40 and text 30 wide, 10 high give (round(50-15), round(20-5)) =
		// (35,15).
		loc.x = MathTools.round((size.width / 2f) - (twidth / 2f));
		loc.y = MathTools.round((size.height / 2f) - (theight / 2f));
		
		return loc;
	}
	
	public static int getTextHCenter(int size, String text, Font font) {
		int twidth = font.getAdvance(text);
		
		return MathTools.round((size / 2f) - (twidth / 2f));
	}		
	
	public static int getTextHRight(int size, String text, Font font) {
		int twidth = font.getAdvance(text);
		
		// Negative when the text is wider than size, pushing it left past the edge.
		return size - twidth;
	}		
	
	public static int getTextVCenter(int size, Font font) {
		int theight = font.getHeight();

		return MathTools.round((size / 2f) - (theight / 2f));
	}
	
	public static int getTextVCenter(int size, Font font, int numberOfLines, int currentLine) {
		int theight = font.getHeight() * numberOfLines;
		
		int startLoc = MathTools.round((size / 2f) - (theight / 2f));
		
		return startLoc + (font.getHeight() * currentLine);
	}

	public boolean isSpacesAreEnters() {
		return spacesAreEnters;
	}

	public void setSpacesAreEnters(boolean spacesAreEnters) {
		this.spacesAreEnters = spacesAreEnters;
	}
	
	public int gethAlign() {
		return hAlign;
	}

	public void sethAlign(int hAlign) {
		this.hAlign = hAlign;
	}

	public int getvAlign() {
		return vAlign;
	}

	public void setvAlign(int vAlign) {
		this.vAlign = vAlign;
	}
}
