/*
 * Shows the definition of one topic, taken from the "topic" intent extra, in the font and size
 * from the stored Setting, and wires up the search, share and settings buttons. All setup happens
 * in onCreate, and only when extras are present: it reads the setting, fills the title and
 * definition, loads a banner, attaches listeners and requests an interstitial ad whose display
 * depends on the shared Counter.count.
 */
package com.raldeno.biblico;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raldeno.biblico.models.Setting;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ViewDefinition extends Activity{

    // Properties
    protected Database db;
    protected Setting st;

    protected TextView title;
    protected TextView definition;
    protected ImageButton searchButton;
    protected EditText inputSearch;
    protected ImageButton shareButton;
    protected ImageButton settingButton;

    protected CustomDialog cd;
    protected InterstitialAd interstitial;

    protected FirebaseAnalytics mFirebaseAnalytics;
    // Font Type
    protected Typeface tf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.definition);

        Bundle extras = getIntent().getExtras();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Without extras there is no topic, so nothing is filled in and no button listeners are
        // attached.
        if (extras != null) {

            setSearch();

            db = new Database();

            // Read the setting
            st = db.readSetting();

            // Set the font
            tf = MyTypeface.create(getAssets(), st.font);

            // The topic string is both the key for the definition lookup and the displayed title,
            // which shareDefinition later reads back.
            String value = extras.getString("topic");

            // Definition
            definition = (TextView) findViewById(R.id.definition);
            definition.setText(db.getDefinition(value));

            // Set font for the definition display
            definition.setTypeface(tf);
            // Title and body use the same typeface and size from the stored setting.
            definition.setTextSize(st.getSizeFont());

            // Title definition
            title = (TextView) findViewById(R.id.title_definition);
            title.setText(value);

            // Set font for the title
            title.setTypeface(tf);
            title.setTextSize(st.getSizeFont());

            // Load AD banner
            AdView mAdView = (AdView) findViewById(R.id.adView_definition);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            setSetting();
            setShare();

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            requestNewInterstitial();

            // Counter.count is static, so it carries over between openings of this activity.
            // Starting from 0, the first three openings raise it to 1, 2 and 3; the fourth sees 3,
            // tries to show the ad and resets to 0, so the ad is tried on every fourth opening.
            if(Counter.count == 3) {
                // show() is skipped while the ad has not finished loading, but the count still
                // resets.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
                Counter.count = 0;
            }
            else{
                Counter.count++;
            }



        }

    }

    /**
     * Builds a default request and loads it into the single interstitial that both onCreate and
     * shareDefinition check for readiness.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    protected void setShare(){

        shareButton = (ImageButton)findViewById(R.id.ShareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareDefinition();
            }

        });

    }

    // Share the definition
    private void shareDefinition(){

            // Shares the topic shown in the title; the interstitial is then also shown if loaded,
            // regardless of Counter.count.
            String titulo = title.getText().toString();
            SharedDialog sd = new SharedDialog(this, titulo, this);
            sd.show();

        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }

    protected void setSearch(){

    searchButton = (ImageButton)findViewById(R.id.searchButton_view);
    inputSearch = (EditText) findViewById(R.id.searchField_view);

    searchButton.setOnClickListener(new View.OnClickListener() {
    public void onClick(View v) {
        // The typed text is passed on as is, with no trimming or check for an empty string.
        String search = inputSearch.getText().toString();
        showResult(search);
    }

    });

 }

    protected void setSetting(){

        settingButton = (ImageButton)findViewById(R.id.SettingButton);
        settingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Settings.class);
                startActivity(i);

            }

        });

    }

    protected void showResult(String search){

            // Each search builds a new dialog and replaces the earlier reference held in cd.
            cd = new CustomDialog(this, search, this);
            cd.show();

    }
}
