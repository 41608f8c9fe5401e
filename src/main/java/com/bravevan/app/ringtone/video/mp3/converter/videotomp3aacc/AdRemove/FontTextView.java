/*
 * A TextView that sets its typeface from the asset "Nexa Light.otf", so it looks the same whether
 * built in code or inflated from XML.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
        // Each constructor loads the font again; createFromAsset throws a RuntimeException if the
        // asset is missing.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Nexa Light.otf"));
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Nexa Light.otf"));
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "Nexa Light.otf"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is left to TextView unchanged.
        super.onDraw(canvas);
    }
}
