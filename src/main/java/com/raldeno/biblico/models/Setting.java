/*
 * Stores display preferences, a font size and a font name, along with a list of allowed font names
 * that is not stored and is used to check setFont.
 */
package com.raldeno.biblico.models;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.ArrayList;

public class Setting extends SugarRecord {

    public int sizeFont;
    public String font;

    @Ignore
    ArrayList<String> fonts;


    public Setting(){
        availableFonts();
        sizeFont = 20;
        // Index 6 is the last entry, Default_Bold, so a new default setting has size 20 and
        // Default_Bold.
        font = fonts.get(6);
    }

    /**
     * This constructor leaves fonts unset, so availableFonts must run before setFont.
     */
    public Setting(int size_font, String font){
        this.sizeFont = size_font;
        this.font = font;
    }

    public int getSizeFont(){
        return this.sizeFont;
    }

    public String getFont(){
        return this.font;
    }

    public void setSizeFont(int size_font){
        this.sizeFont = size_font;
    }

    /**
     * Only a name equal to an entry in fonts is accepted; any other name leaves font unchanged.
     */
    public void setFont(String font){
        for(int i=0 ; i < fonts.size() ; i++){
            if(fonts.get(i).equals(font)){
                this.font = font;
            }
        }
    }

    public void availableFonts(){
        fonts = new ArrayList<String>();
        fonts.add("Arial");
        fonts.add("Comic_Sans");
        fonts.add("Monospace");
        fonts.add("Serif");
        fonts.add("Sans_Serif");
        fonts.add("Default");
        fonts.add("Default_Bold");
    }

    public ArrayList<String> getAvailableFonts(){
        return this.fonts;
    }
}
