/*
 * Runs the settings screen. It shows the stored font and size on its labels and a preview. The
 * seek bar changes the size, the spinner changes the font, and a tap on Save stores both in the
 * Setting record. Edits go to the in-memory record st and reach storage only when Save is pressed.
 * After saving, the screen relaunches the app's start activity, right away if no interstitial ad
 * is loaded, or when a shown ad is closed. The screen also has its own search box, which opens the
 * results dialog.
 */
package com.raldeno.biblico;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.raldeno.biblico.models.Setting;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Settings extends Activity {

    /**
     * The stored setting; the seek bar and spinner edit it in memory until Save calls save().
     */
    private Setting st;
    private Database db;
    private SeekBar size_text;
    private TextView titulo,label_size;
    private Spinner type_text;
    private Button save ;
    private InterstitialAd interstitial;

    private EditText inputSearch;
    private ImageButton searchButton;
    private TextView preview,label_type;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setSearch();

        db = new Database();
        st = db.readSetting();

        Typeface tf =MyTypeface.create(getAssets(), st.font);

        titulo = (TextView)findViewById(R.id.titleSetting);
        titulo.setTypeface(tf);

        label_size = (TextView)findViewById(R.id.sizeTextView);
        label_size.setTypeface(tf);
        label_size.setTextSize(st.sizeFont);


        label_type = (TextView)findViewById(R.id.typeText);
        label_type.setTypeface(tf);
        label_type.setTextSize(st.sizeFont);

        preview = (TextView)findViewById(R.id.preview);
        preview.setTypeface(tf);
        preview.setTextSize(st.sizeFont);

        size_text = (SeekBar)findViewById(R.id.seekBar);
        type_text = (Spinner)findViewById(R.id.ListText);

        save  =(Button)findViewById(R.id.sGuardar) ;
        save.setTypeface(tf);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad preloads the next one and then relaunches the app, the same path as
        // saving without an ad.
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                resetApp();
            }
        });


        // Starts loading early so an ad may be ready by the time Save is pressed.
        requestNewInterstitial();


        //seek bar initial configuration
        size_text.setMax(40);
        // The bar runs from 0 to 40 and starts at the stored size.
        size_text.setProgress(st.sizeFont);
        size_text.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Values above 15 update the preview, the record and the label, e.g. 22 gives
                // "Tamaño de Letra: (22)".
                if(progress>15) {
                    preview.setTextSize(progress);
                    st.sizeFont= progress;
                    label_size.setText("Tamaño de Letra: ("+progress+")");
                }else{
                    // Values of 15 or less move the bar back to 15; the preview and label are left
                    // unchanged.
                    size_text.setProgress(15);
                    st.sizeFont= progress;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //spiner configuration
        CustomAdapter adp = new CustomAdapter(Settings.this,st.getAvailableFonts());
        type_text.setAdapter(adp);
        // Starts at the saved font, so the selection made on layout keeps it.
        type_text.setSelection(st.getAvailableFonts().indexOf(st.font));
        type_text.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes the same font list given to the adapter, so each position maps
                // straight to a font name.
                preview.setTypeface(MyTypeface.create(getAssets(), st.getAvailableFonts().get(i)));
                st.font = st.getAvailableFonts().get(i);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //event to save setting

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("ST:",st.font+"-"+st.sizeFont);

                // The stored row changes only here.
                st.save();

                // If no ad is loaded yet the app relaunches at once; otherwise the relaunch waits
                // for onAdClosed.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    resetApp();
                }

            }
        });
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);
    }

    protected void setSearch(){
        searchButton =  (ImageButton)findViewById(R.id.searchButtonSetting);
        inputSearch = (EditText)findViewById(R.id.searchFieldSetting);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the home screen, no minimum length is enforced; an empty query matches
                // every topic through the pattern %.
                String searchText = inputSearch.getText().toString();
                showResult(searchText);

            }
        });
    }
    protected  void showResult(String q){
        CustomDialog cd = new CustomDialog(this,q,this);
        cd.show();
    }
    /**
     * Starts the package's launch activity with FLAG_ACTIVITY_CLEAR_TOP. Activities above it in
     * the task are closed and it is created again, so its onCreate reads the newly saved setting.
     */
    public void resetApp(){
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }



}
