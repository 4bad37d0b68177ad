/*
 * Runs the home screen. It styles the title with the stored font, loads a banner ad, lists the
 * letters A to Z, and wires the search and settings buttons. Tapping a letter fills a second list
 * with the topics starting with that letter. Tapping a topic opens the definition screen with the
 * topic as the "topic" extra. A search of at least three characters opens the results dialog, and
 * the settings button starts the Settings activity.
 */
package com.raldeno.biblico;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.raldeno.biblico.models.Setting;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MainActivity extends Activity {

    /**
     * Letters A to Z backing the letters list.
     */
    protected ArrayList<String> abecedary;
    protected ListView letters;
    protected  EditText inputSearch;
    protected ListView words;
    protected ImageButton searchButton;
    protected TextView titulo;
    protected ImageButton settingButton;




    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        titulo = (TextView)findViewById(R.id.titulo_main);
        // Reads the stored setting; the title font comes from its font name.
        Database db = new Database();
        Setting st = db.readSetting();
        Typeface tf =MyTypeface.create(getAssets(), st.font);
        titulo.setTypeface(tf);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // These helpers look up their views in the layout, so setContentView above must run first.
        fillArrayLetter();
        setSearch();
        setSetting();
    }
    protected void setSearch(){
        searchButton =  (ImageButton)findViewById(R.id.searchButton);
        inputSearch = (EditText)findViewById(R.id.searchField);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            String searchText = inputSearch.getText().toString();
                // Queries shorter than three characters are ignored: "Ab" opens nothing, while
                // "Abe" does.
                if(searchText.length()>=3)
                    showResult(searchText);
            }
        });
    }
    protected void setSetting(){
        settingButton =  (ImageButton)findViewById(R.id.SettingButton);

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(), Settings.class);

                startActivity(i);

            }
        });

    }
    protected  void showResult(String q){
        // The activity is passed both as owner and as the context that later starts the definition
        // screen.
        CustomDialog cd = new CustomDialog(this,q,this);
        cd.show();
    }

    protected void fillArrayLetter(){
        abecedary = new ArrayList<>();
        // Builds 26 one-letter strings, "A" through "Z".
        for(char i='A';i<='Z';i++){
            abecedary.add(""+i);
        }
        letters =(ListView) findViewById(R.id.letters);
        CustomAdapter adapter = new CustomAdapter(this,abecedary);
        letters.setAdapter(adapter);

        letters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               // The letter is used as the search prefix, e.g. "B" lists every topic beginning
               // with B.
               String letter = adapterView.getItemAtPosition(i).toString();
                fillWords(letter);

            }
        });
    }
    /**
     * Each call replaces the adapter and listener, so the list shows only the last chosen letter's
     * topics.
     */
    protected void fillWords(String letter){
        words = (ListView) findViewById(R.id.words);
        Database db = new Database();

        ArrayList<String> topics =db.findTopics(letter);

        CustomAdapter adapter = new CustomAdapter(this,topics);

        words.setAdapter(adapter);

        words.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String topic = adapterView.getItemAtPosition(i).toString();
                openDefinition(topic);
            }
        });

    }
    protected void openDefinition(String topic){
        // The topic reaches the definition screen under the key "topic", the same key the results
        // dialog uses.
        Intent i = new Intent(getApplicationContext(), ViewDefinition.class);
        i.putExtra("topic", topic);

        startActivity(i);

    }
}
