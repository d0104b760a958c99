/*
 * Keeps one shared name-to-object cache for bitmaps and sounds, loading each entry on its first
 * request and returning the stored object after that. Plain bitmap names hold copies scaled to the
 * display, names prefixed "unscaled_" hold the bitmap as loaded, and "texture[index]" names hold
 * cut-out parts of a texture. Sounds share the same key space, so a sound and a bitmap with the
 * same name cannot both be cached. flush empties the cache and the getters then load again, while
 * revalidate rebuilds the bitmaps in place.
 */
package com.talretia.cell.tools;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Display;

import java.util.Enumeration;
import java.util.Hashtable;

public class ResourceHelper {

	/**
	 * Values are Bitmap or Sound objects, and the getters cast to the type they expect.
	 */
	public static Hashtable resource = new Hashtable();
	
	/**
	 * An existing entry is returned as is and w and h are then ignored; otherwise a new w by h
	 * bitmap is stored and returned.
	 */
	public static Bitmap createBitmap(String name, int w, int h){
		Bitmap bmr;
		if (resource.get(name) != null){
			bmr = (Bitmap) resource.get(name);
		} else {
			resource.put(name, new Bitmap(w, h));
			bmr = (Bitmap) resource.get(name);
		}	
		return bmr;
	}
	
	public static void putBitmapResource(String name, Bitmap bmr){
		// The stored object is the copy that bmr returns for its image size converted through
		// Display's scaling, not bmr itself.
		resource.put(name, bmr.getBitmapResource(Display.getScaledCompWidth(bmr.getImageWidth()), 
				Display.getScaledCompHeight(bmr.getImageHeight())));
	}
	
	public static void putNamedBitmapResource(String name, Bitmap bmr){
		// The bitmap is given its cache key as its alternate name before it is stored.
		bmr.setImageAltName(name);
		resource.put(name, bmr);		
	}
	
	public static void putUnscaledBitmapResource(String name, Bitmap bmr){
		resource.put(name, bmr);
	}	
	
	/** Reloads every bitmap entry of the resource and scales it
	 *  to the current display size. Sounds stay as they are.
	 */
	public static void revalidate(){
		for (int i = 0; i < resource.size(); i++){
			Enumeration en = resource.keys();
			while(en.hasMoreElements()){
				String name = en.nextElement().toString();
				// Only Bitmap entries are rebuilt, each reloaded by its key and scaled again for
				// the current display; Sound entries are skipped.
				if (resource.get(name) instanceof Bitmap)
					putBitmapResource(name, Bitmap.getBitmapResource(name));
			}
		}
	}
	
	public static Bitmap getBitmapResource(String img, int index, int width, int height)
	{
		Bitmap bmp = null;
		
		if (img == null){
			bmp = null;
		} else {
			// the cut-out part is cached under "<texture>[<index>]"
			String name = img + "[" + index + "]";
			// The part is cut once from the scaled texture, so later calls with the same texture
			// and index ignore width and height; for example "tiles" with index 3 is cached as
			// "tiles[3]".
			if (resource.get(name) == null){
				Bitmap bmpSource = ResourceHelper.getBitmapResource(img);
				ResourceHelper.putNamedBitmapResource(name, Bitmap.getBitmapResource(bmpSource, index, width, height));
			}
			bmp = (Bitmap) resource.get(name);			
		}
		return bmp;
	}
	
	public static Sound getSoundResource(String snd){
		Sound sr;
		if (snd == null){
			sr = null;
		} else {		
			if (resource.get(snd) == null){
				ResourceHelper.putSoundResource(snd, Sound.getSoundResource(snd));  
			}
			sr = (Sound)resource.get(snd);
		}
		return sr;
	}	

	public static Sound getMusicResource(String snd){
		Sound sr;
		if (snd == null){
			sr = null;
		} else {		
			if (resource.get(snd) == null){
				ResourceHelper.putSoundResource(snd, new Sound(snd, Sound.TYPE_MUSIC));  
			}
			sr = (Sound)resource.get(snd);
		}
		return sr;
	}	
	
	public static void putSoundResource(String name, Sound snd){
		resource.put(name, snd);
	}	

	/** Gets a scaled bitmap from the resource, loading it on first use.
	 *  A leading "media/" is removed from the name.
	 */
	public static Bitmap getBitmapResource(String img){
		Bitmap bmr;
		if (img == null){
			bmr = null;
		} else {
			// Every occurrence of "media/" is removed, not only a leading one, so "media/bg.png"
			// and "bg.png" share one entry.
			img = StringHelper.replace(img, "media/", "");
			if (resource.get(img) == null){
				ResourceHelper.putBitmapResource(img, Bitmap.getBitmapResource(img));
			}
			bmr = (Bitmap)resource.get(img);
		}
		return bmr;
	}

	/** getUnscaledBitmapResource()
	 *  Loads a bitmap from the resources but without scaling it.
	 */
	public static Bitmap getUnscaledBitmapResource(String img){
		Bitmap bmr;
		if (img == null){
			bmr = null;
		} else {
			// The prefix keeps this copy apart from the scaled one cached under the plain name;
			// "media/" is not stripped here.
			if (resource.get("unscaled_" + img) == null){
				ResourceHelper.putUnscaledBitmapResource("unscaled_" + img, Bitmap.getBitmapResource(img));
			}
			bmr = (Bitmap)resource.get("unscaled_" + img);
		}
		return bmr;
	}

	public static void flush(){
		// Sounds are dropped too, so every later request loads again.
		resource.clear();
	}
	
	/** clearBitmaps()
	 *  
	 *  Calls clearBitmap() on every bitmap in the resource.
	 */
	public static void clearBitmaps(){
		Enumeration en = resource.keys();
		while(en.hasMoreElements()){
			String key = en.nextElement().toString();
			Object val = resource.get(key);
			// Sounds are skipped.
			if (val instanceof Bitmap){
				Bitmap bmp = (Bitmap)val;
				bmp.clearBitmap();
			}
		}
	}
}
