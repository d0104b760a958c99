/*
 * Abstract listener base that keeps an optional caller object; hardTouched does nothing, so
 * subclasses supply only touched.
 */
package com.talretia.microgen.ui;

public abstract class TouchAdapter implements TouchListener {
	 Object thisClass; 		
	 
	 public TouchAdapter(){
		 
	 }
	 public TouchAdapter(Object thisclass) { 		
	     this.thisClass=thisclass; 	
	 } 
	public void hardTouched(Object thisClass, ScreenComponent object, int mX,
			int mY) {		
		
	}

	

}
