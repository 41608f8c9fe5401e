/*
 * A TextView that, when inflated from XML, reads a font asset path from its custom styleable
 * attribute and applies that typeface; instances built in code with only a Context keep the
 * default font unless setTypefaceFromAsset is called.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Splash;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypefaceAttribute(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypefaceAttribute(context, attrs);
    }

    /**
     * Index 0 is the first attribute of the CustomTextView styleable; the TypedArray is recycled
     * right after reading so the framework can reuse it.
     */
    private void applyTypefaceAttribute(Context ctx, AttributeSet attrs) {
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        this.setTypefaceFromAsset(ctx, typedArray.getString(0));
        typedArray.recycle();
    }

    /**
     * Returns false instead of throwing when the typeface cannot be created, for example from a
     * missing asset, and leaves the current font in place.
     */
    public boolean setTypefaceFromAsset(Context context, String typefaceAssetPath) {
        boolean result = true;
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                    typefaceAssetPath);
            setTypeface(typeface);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
