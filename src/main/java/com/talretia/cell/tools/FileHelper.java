package com.talretia.cell.tools;

import android.content.Context;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.launch.ResourceList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the game's text files and images from its raw resources, and writes files into the app's
 * own folder. A data path names its raw resource with '/' as '_': "data/uni/list.txt" is
 * data_uni_list.
 */
public class FileHelper
{
	/**
	 * Prefix of the data paths; empty unless a level loader sets its folder.
	 */
	public static String pathName = "";

	/**
	 * The lines of a data file, none if it cannot be read.
	 */
	public static String[] loadFile(String path)
	{
		String[] lines = loadRawFile(Launcher.context, path);
		return lines == null ? new String[0] : lines;
	}

	/**
	 * The lines of a raw resource, or null if it cannot be read.
	 */
	public static String[] loadRawFile(Context context, String name)
	{
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources()
					.openRawResource(ResourceList.getBitmapID(name.replace('/', '_'))), "UTF-8"));
			ArrayList<String> lines = new ArrayList<String>();
			for (String line = reader.readLine(); line != null; line = reader.readLine())
				lines.add(line);
			reader.close();
			return lines.toArray(new String[lines.size()]);
		}
		catch (Exception ex)
		{
			DebugMSG.errorOut("Could not read " + name + ": " + ex);
			return null;
		}
	}

	public static void saveFile(String name, String content)
	{
		File file = new File(Launcher.context.getFilesDir(), name);
		file.getParentFile().mkdirs();
		try
		{
			FileWriter writer = new FileWriter(file);
			writer.write(content);
			writer.close();
		}
		catch (IOException ex)
		{
			DebugMSG.errorOut("Could not write " + name + ": " + ex);
		}
	}

	/**
	 * The ARGB pixels of the named image, row by row.
	 */
	public int[] loadBMPColorMap(String name)
	{
		return loadBMPColorMap(Bitmap.getBitmapResource(name));
	}

	public int[] loadBMPColorMap(Bitmap bitmap)
	{
		int width = bitmap.getImageWidth(), height = bitmap.getImageHeight();
		int[] pixels = new int[width * height];
		bitmap.getImage().getPixels(pixels, 0, width, 0, 0, width, height);
		return pixels;
	}
}
