/*
 * Caches typefaces from the assets "fonts" folder by name in a static map, so each font file is
 * read once per process. A failed load returns null and is not cached, so the next call tries
 * again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {

	private static HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();
	
	public static Typeface getTypeface(String typefaceName, Context context) {
		 Typeface typeFace = typefaces.get(typefaceName);
		 if(typeFace == null) {
			 try {
				 typeFace = Typeface.createFromAsset(context.getAssets(),"fonts/" + typefaceName);
				 typefaces.put(typefaceName, typeFace);
			 } catch (Exception e) {
				 typeFace = null;
			 }
		 }
		 return typeFace;
	}
	
}
