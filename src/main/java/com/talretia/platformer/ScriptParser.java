/*
 * Reads and writes the block files the game uses, where a line starting with "[" opens a named
 * block that runs until the next such line. parse turns each block's "key=value" lines into a
 * Hashtable of Vectors. parseEventScript splits on "::" instead and keeps lines that are not pairs
 * as an ordered list. writeScript writes such a table back in a form parse reads. Both readers
 * share one array cursor with their helpers, and each helper hands back the index just before the
 * next header.
 */
package com.talretia.platformer;

import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.launch.Launcher;

public class ScriptParser {
	public static Hashtable parse(String script) {
		Hashtable table = new Hashtable();
		String data[] = FileHelper.loadRawFile( Launcher.context ,script);
		if (data != null) {
			int filePtr = -1;
			int eof = data.length;
			// The post-increment compares the old index and then advances, so the cursor starts at
			// 0 from -1, and a helper that returns j-1 makes this loop resume exactly at header j.
			while ((filePtr++) < (eof - 1)) {
				data[filePtr] = data[filePtr].trim();
				if (data[filePtr].startsWith("[")) {
					String key = getKey(data[filePtr]);
					Hashtable contents = new Hashtable();
					// For the lines "[A]", "x=1", "x=2", "[B]", block A becomes {x: [1, 2]} and
					// block B an empty table.
					filePtr = getContents(filePtr, data, contents);
					table.put(key, contents);
				}
			}
		}
		return table;
	}

	public static String getKey(String line) {
		// Every bracket is removed, not only the outer pair, so "[A]" gives "A".
		return StringHelper.replace(StringHelper.replace(line, "[", ""), "]", "");
	}

	/**
	 * Appends value to the Vector found for key when table.contains(key) holds, else to a new one;
	 * the table itself is not changed, so the caller must store the result.
	 */
	public static Vector packValue(Hashtable table, String key, String value) {
		Vector v = new Vector();
		if (table.contains(key)) {
			v = (Vector) table.get(key);
		}
		v.addElement(value);
		return v;
	}

	/**
	 * Wraps one value in the one-element Vector shape that every parsed block value has.
	 */
	public static Vector packValue(String value) {
		Vector v = new Vector();
		v.addElement(value);
		return v;
	}

	public static int getContents(int filePtr, String data[], Hashtable contents) {
		int eof = data.length;
		while ((filePtr++) < (eof - 1)) {
			data[filePtr] = data[filePtr].trim();
			// Lines of one character or fewer are skipped, so blank lines never end a block.
			if (data[filePtr].length() > 1) {
				if (data[filePtr].equals("\r\n")) continue;
				if (data[filePtr].equals("\n")) continue;
				if (data[filePtr].startsWith("#")) continue;
				if (data[filePtr].startsWith("[")) {
					// Hands back the index before the header so the caller's increment lands on
					// it.
					return filePtr - 1;
				} else {
					String temp[] = StringHelper.parseList(data[filePtr], "=");
					String key = temp[0];
					String value = temp[1];
					Vector values = new Vector();
					// Repeated keys collect their values in file order instead of replacing them.
					if (contents.contains(key)) {
						values = (Vector) contents.get(key);
					}
					values.addElement(value);
					contents.put(key, values);
				}
			}
		}
		return filePtr - 1;
	}

	public static Hashtable parseEventScript(String script) {
		Hashtable table = new Hashtable();
		String data[] = FileHelper.loadRawFile( Launcher.context ,script);
		// Like parse, a file that cannot be loaded gives an empty table.
		if (data == null) return table;
		int filePtr = -1;
		int eof = data.length;
		while ((filePtr++) < (eof - 1)) {
			data[filePtr] = data[filePtr].trim();
			if (data[filePtr].startsWith("[")) {
				String key = getKey(data[filePtr]);
				Hashtable contents = new Hashtable();
				Vector scriptEvents = new Vector();
				filePtr = getEventContents(filePtr, data, contents, scriptEvents);
				// When a block fills both, the event list is put last and replaces the table under
				// that key.
				if (contents.size() > 0) {
					table.put(key, contents);
				}
				if (scriptEvents.size() > 0) {
					table.put(key, scriptEvents);
				}
				if (contents.size() == 0 && scriptEvents.size() == 0) {
					// Empty blocks still get an entry, VARS as an empty table and any other key as
					// an empty list, so readers can cast without a null check.
					if (key.equals("VARS")) {
						table.put(key, new Hashtable());
					} else {
						table.put(key, new Vector());
					}
				}
			}
		}
		return table;
	}

	public static int getEventContents(int filePtr, String data[], Hashtable contents, Vector script) {
		int eof = data.length;
		while ((filePtr++) < (eof - 1)) {
			data[filePtr] = data[filePtr].trim();
			if (data[filePtr].equals("\r\n")) continue;
			if (data[filePtr].equals("\n")) continue;
			if (data[filePtr].length() > 1) {
				if (data[filePtr].startsWith("#")) continue;
				if (data[filePtr].startsWith("[")) {
					return filePtr - 1;
				} else {
					String temp[] = StringHelper.parseList(data[filePtr], "::");
					// Exactly two parts make a key/value pair; any other line keeps only its first
					// part as the next event step.
					if (temp.length == 2) {
						String key = temp[0];
						String value = temp[1];
						Vector values = new Vector();
						if (contents.contains(key)) {
							values = (Vector) contents.get(key);
						}
						values.addElement(value);
						contents.put(key, values);
					} else {
						script.addElement(temp[0]);
					}
				}
			}
		}
		return filePtr - 1;
	}

	/**
	 * Returns the first value of a possibly repeated parameter, or null when the block lacks it.
	 */
	public static String getStringParameter(Hashtable table, String paramName) {
		Vector v = (Vector) table.get(paramName);
		if (v == null) return null;
		return (String) v.elementAt(0);
	}

	/**
	 * Copies every value in file order into a new array, or returns null when the parameter is
	 * missing.
	 */
	public static String[] getStringArrayParameter(Hashtable table, String paramName) {
		String array[] = null;
		Vector v = (Vector) table.get(paramName);
		if (v == null) return null;
		array = new String[v.size()];
		for (int i = 0; i < v.size(); i++) {
			array[i] = (String) v.elementAt(i);
		}
		return array;
	}

	/**
	 * Writes blocks in the order table.keys() gives, each as a header, its lines and a blank line,
	 * with CRLF endings. Hashtable blocks give one key=value line per value, Vector blocks one
	 * line per entry, and null or empty values are left out.
	 */
	public static void writeScript(Hashtable table, String fileName) {
		StringBuffer content = new StringBuffer();
		Object keys[] = table.keys();
		for (int k = 0; k < keys.length; k++) {
			content.append("[" + keys[k] + "]\r\n");
			if (table.get(keys[k]) instanceof Hashtable) {
				Hashtable block = (Hashtable) table.get(keys[k]);
				Object bKeys[] = block.keys();
				for (int b = 0; b < bKeys.length; b++) {
					Vector values = (Vector) block.get(bKeys[b]);
					for (int v = 0; v < values.size(); v++) {
						if(values.elementAt(v) == null) continue;
						if(((String)values.elementAt(v)).length() == 0) continue;
						content.append(bKeys[b] + "=" + values.elementAt(v) + "\r\n");
					}
				}
			}
			if (table.get(keys[k]) instanceof Vector) {
				Vector values = (Vector) table.get(keys[k]);
				for (int v = 0; v < values.size(); v++) {
					if(values.elementAt(v) == null) continue;
					if(((String)values.elementAt(v)).length() == 0) continue;
					content.append(values.elementAt(v) + "\r\n");
				}
			}
			content.append("\r\n");
		}
		FileHelper.saveFile(fileName, content.toString());
	}
}
