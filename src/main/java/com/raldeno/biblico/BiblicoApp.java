package com.raldeno.biblico;

import android.util.Log;

import com.orm.SugarApp;
import com.raldeno.biblico.models.Definition;
import com.raldeno.biblico.models.Setting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the database; on a database with no Setting row it saves the default setting and the
 * definitions shipped in assets, one topic a line: the topic, a tab, its definition in RTF.
 */
public class BiblicoApp extends SugarApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // A saved Setting marks the database as seeded, so the definitions are loaded only on the
        // first start.
        if (Setting.count(Setting.class) != 0)
            return;
        new Setting().save();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("definiciones.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Limit 2 splits at the first tab only, so tabs inside the RTF stay in the
                // definition.
                String[] parts = line.split("\t", 2);
                Definition def = new Definition();
                def.topic = parts[0];
                def.definition = parts[1];
                def.save();
            }
            reader.close();
        } catch (IOException e) {
            Log.e("BiblicoApp", "definiciones.txt", e);
        }
    }
}
