/*
 * Wraps a java.util.Vector and exposes a small set of its list methods. getPlatformVector returns
 * the inner vector itself, so changes made through either view show in both.
 */
package com.talretia.cell.tools;

public class Vector {

	java.util.Vector elements = new java.util.Vector();
	
	public java.util.Vector getPlatformVector(){
		return elements;
	}
	
	public int size(){
		return elements.size();
		
	}
	
	public Object elementAt(int i){
		
		return elements.elementAt(i);
	}
	
	/**
	 * The object comes first and the position second, the reverse of the inner vector's set.
	 */
	public void replaceElement(Object o, int pos){
		
		elements.set(pos, o);
	}
	
	public void addElement(Object o){
		elements.add(o);
	}

	public Object get(int i){
		return elements.elementAt(i);
	}
	
	public void removeElementAt(int i){
		elements.removeElementAt(i);
	}

	public void removeAllElements(){
		elements.removeAllElements();
	}

	public void removeElement(Object ele){
		elements.removeElement(ele);
	}
	
	/**
	 * The copy is shallow: it is a new wrapper that holds the same element objects.
	 */
	public Vector clone(){
		Vector v = new Vector();
		for (int i = 0; i < elements.size(); i++){
			v.addElement(elements.elementAt(i));
		}
		return v;
	}
	
	/**
	 * An empty vector throws NoSuchElementException here.
	 */
	public Object lastElement(){
		return elements.lastElement();
	}	
}
