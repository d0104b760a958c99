/*
 * Wraps a raw java.util.Hashtable with String and Object overloads and with array views of its
 * keys and values. Because the backing table is java.util.Hashtable, a null key or value throws
 * NullPointerException.
 */
package com.talretia.cell.tools;

import java.util.Enumeration;

@SuppressWarnings({"rawtypes","unchecked"})
public class Hashtable {
	public java.util.Hashtable table = new java.util.Hashtable();
	
	public void put(Object key, Object value){
		table.put(key,value);
	}
	
	public void put(String key, Object value){
		table.put(key,value);
	}
	
	public Object get(String key){
		return table.get(key);
	}
	
	public Object get(Object key){
		return table.get(key);
	}
	
	// Tests keys, unlike java.util.Hashtable.contains, which tests values; stored values cannot be
	// null, so any present key gives true.
	public boolean contains(Object key){
		if(table.get(key) !=null) return true;
		else return false;
	}
	
	public Object[] keys(){
		Object[] theKeys = new Object[table.size()];
		Enumeration e = table.keys();
		int pos = 0;
		while(e.hasMoreElements()){
			Object key = e.nextElement();
			theKeys[pos++] = key;
		}
		return theKeys;
	}
	
	// Throws ClassCastException if any key is not a String.
	public String[] stringKeys(){
		String[] theKeys = new String[table.size()];
		Enumeration e = table.keys();
		int pos = 0;
		while(e.hasMoreElements()){
			Object key = e.nextElement();
			theKeys[pos++] = (String)key;
		}
		return theKeys;
	}
	
	// Walks the same key enumeration as keys(), so index i pairs with keys()[i] while the table is
	// unchanged.
	public Object[] values(){
		Object[] theValues = new Object[table.size()];
		Enumeration e = table.keys();
		int pos = 0;
		while(e.hasMoreElements()){
			Object key = e.nextElement();
			theValues[pos++] = table.get(key);
		}
		return theValues;
	}
	
	public int size(){
		return table.size();
	}
	
	public void remove(Object key){
		table.remove(key);
	}
	
	public void clear(){
		table.clear();
	}
	
	// Copies the entries into a new backing table; keys and values are the same objects, not
	// copies.
	@Override
	public Hashtable clone(){
		Hashtable newTable = new Hashtable();
		Object[] keys = this.keys();
		for(int i = 0;i<keys.length;i++){
			newTable.put(keys[i], table.get(keys[i]));
		}
		return newTable;
		
	}
	
}
