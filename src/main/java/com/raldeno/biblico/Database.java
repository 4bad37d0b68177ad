/*
 * Wraps the record-model queries the app uses. It reads and overwrites the first stored Setting,
 * lists topics by prefix, and fetches one topic's definition text with its RTF cleaned.
 */
package com.raldeno.biblico;

import android.util.Log;

import com.raldeno.biblico.models.Definition;
import com.raldeno.biblico.models.Setting;

import java.util.ArrayList;
import java.util.List;

public class Database {

    public boolean saveSetting(int size_font,String font){

        // Updates the first stored row in place instead of adding one, so settings stay a single
        // record.
        Setting save = Setting.first(Setting.class);

        save.font = font;
        save.sizeFont = size_font;
        save.save();
        return  true;
    }
    public Setting readSetting(){
        Setting st = Setting.first(Setting.class);
        Log.e("ST:",st.font+"-"+st.sizeFont);
        return st;
    }

    public ArrayList<String> findTopics(String letter){
        ArrayList<String> topics = new ArrayList<>();
        // The pattern is the argument plus %, so "Ab" finds every topic beginning with Ab.
        List<Definition> list = Definition.find(Definition.class,"topic LIKE ?",letter+"%");

        for (int i = 0; i<list.size(); i++){
            topics.add(list.get(i).topic);
        }

        return topics;
    }
    public String getDefinition(String topic){
        String definition;
        // The first query only tests that a match exists and the second takes its first row. With
        // no match, the Spanish fallback message is returned.
        if(Definition.find(Definition.class, "topic = ?", topic).size()!=0) {
            definition = Definition.find(Definition.class, "topic = ?", topic).get(0).definition;
            definition = CleanRtf.cleanRtf(definition);
        }else
            definition = "No Existe Definición para este Tópico";
        return definition;
    }
}
