/*
 * Static switches and a shared list for messages; the three output methods log under one fixed tag
 * when their flag is on.
 */
package com.talretia.cell.tools;

import android.util.Log;

public class DebugMSG
{
	public static boolean showDebugMessages = true;
	public static boolean showErrorMessages = true;
	public static boolean showDisplayMessages = true;
	
	public static Vector displayMSGs = new Vector();
	
	public static void addDisplayMSG(String msg,int pos)
	{		
		boolean added = false;
		
		for(int i=0; i<displayMSGs.size();i++)
		{
			// msg goes to replaceElement when pos is an existing index; otherwise addElement takes
			// it.
			if(i==pos)
			{
				displayMSGs.replaceElement(msg, pos);
				added = true;
			}
		}
		
		if(added==false)
		{
			displayMSGs.addElement(msg);
		}
	}
	
	public static void msgOut(String msg)
	{
		if(showDebugMessages)
		{Log.d("FlagHunt", msg);}
	}
	
	public static void errorOut(String msg)
	{
		if(showErrorMessages)
		{Log.d("FlagHunt", msg);}
	}
	
	public static void outNoReturn(String msg)
	{
		if(showDebugMessages)
		{Log.d("FlagHunt", msg);}
	}
}
