/*
 * A vertical scroll bar made of a bar button with a draggable handle button on top, both placed at
 * the component's origin. Dragging the handle reports its offset from the bar top, as a fraction
 * of the bar height, to the ScrollableComp given through addContentComp. That content must be set
 * before any drag. The handle itself moves only while its new top stays within the bar's vertical
 * bounds.
 */
package com.talretia.bridgecaptain.management.components;

import com.talretia.bridgecaptain.Assests;
import com.talretia.cell.graphics.Color;
import com.talretia.microgen.math.Dimension;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.ui.MoveListener;
import com.talretia.microgen.ui.PanelButton;
import com.talretia.microgen.ui.ScreenComponent;

public class ScrollBarComp extends ScreenComponent {

	ScrollableComp content = null;
	
	PanelButton bar = new PanelButton();
	PanelButton handle;
	
	public ScrollBarComp() {
		bar.setOpaque(true);
		bar.setBackground(new Color(100,100,200));
		handle = new PanelButton();
		handle.setOpaque(true);
		handle.setBackground(new Color(0,0,200));
		bar.setBounds(bounds.x, bounds.y, Assests.bs_scrollBar.width, Assests.bs_scrollBar.height);
		handle.setBounds(bounds.x, bounds.y, Assests.bs_scrollHandle.width, Assests.bs_scrollHandle.height);
		handle.addMoveListener(new DragListener(this));
		addSubComponents(bar);
		addSubComponents(handle);
		setSize(new Dimension(Assests.bs_scrollBar.width, Assests.bs_scrollBar.height));
	}
	
	@Override
	public void setLocation(Point location) {
		super.setLocation(location);
		// Moving the component also puts the handle back at the bar's top.
		bar.setBounds(bounds.x, bounds.y, Assests.bs_scrollBar.width, Assests.bs_scrollBar.height);
		handle.setBounds(bounds.x, bounds.y, Assests.bs_scrollHandle.width, Assests.bs_scrollHandle.height);
	}
	
	@Override
	public void setLocation(int x, int y) {
		super.setLocation(x, y);
		bar.setBounds(bounds.x, bounds.y, Assests.bs_scrollBar.width, Assests.bs_scrollBar.height);
		handle.setBounds(bounds.x, bounds.y, Assests.bs_scrollHandle.width, Assests.bs_scrollHandle.height);
	}
	
	public void addContentComp(ScrollableComp content){
		this.content = content;
	}
	
	@Override
	public float setDrawDepth(float depth) {
		// Bar and handle get the next depths in turn, and the one after the handle's is returned.
		drawDepth = depth;
		return handle.setDrawDepth(bar.setDrawDepth(drawDepth-drawDepthSize*(float)1.0));
	}
	
	class DragListener implements MoveListener{

		
		ScrollBarComp thisClass = null;
		public DragListener() {
			
		}
		public DragListener(ScrollBarComp thisClass) {
			this.thisClass = thisClass;
		}
		
		@Override
		public void moved(ScreenComponent source, int x, int y, int amountx,
				int amounty, int nextx, int nexty) {
			// The new handle top is its current top plus nexty, the drag step.
			int newYLoc = source.getBounds().getY()+nexty;
			int YTopBounds = thisClass.getBounds().getY();
			int YBottomBounds = thisClass.getBounds().getY()+thisClass.getBounds().getHeight();
			int size = thisClass.getBounds().getHeight();
			
			int offset = newYLoc-thisClass.getBounds().getY();
			// This is sent before the range check below, so the fraction can lie outside 0 to 1.
			// For example, a bar top of 100, a height of 200 and a handle top of 150 give 50/200 =
			// 0.25.
			thisClass.content.scrollTo((float)offset/(float)size);
			
			
			// Both ends are inclusive, so the handle top may reach the bar's bottom edge.
			if(newYLoc>=YTopBounds && newYLoc <= YBottomBounds ){
				source.setBounds(source.getBounds().getX(), source.getBounds().getY()+nexty, source.getBounds().getWidth(), source.getBounds().getHeight());
			}
			
		}
		
	}
	
}
