/*
 * Maps a stored font name to a Typeface. Two names load bundled .ttf assets, five pick built-in
 * faces, and any other name falls back to the default face.
 */
package com.raldeno.biblico;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class MyTypeface {

    public static Typeface create(final AssetManager assets, final String name) {
        Typeface tf ;

        // Switching on a null name throws NullPointerException, so callers must pass a name.
        switch (name) {
            case "Arial":
                // The asset file is the name plus .ttf, e.g. "Arial" loads Arial.ttf from the
                // assets root.
                tf = Typeface.createFromAsset(assets, name+".ttf");
                break;
            case "Comic_Sans":
                tf = Typeface.createFromAsset(assets, name+".ttf");
                break;
            case "Serif":
                tf = Typeface.SERIF;
                break;
            case "Monospace":
                tf = Typeface.MONOSPACE;
                break;
            case "Default":
                tf = Typeface.DEFAULT;
                break;
            case "Default_Bold":
                tf = Typeface.DEFAULT_BOLD;
                break;
            case "Sans_Serif":
                tf = Typeface.SANS_SERIF;
                break;

            default:
                tf = Typeface.DEFAULT;
                break;
        }

        return tf;
    }

}
