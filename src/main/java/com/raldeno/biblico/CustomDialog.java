/*
 * Shows a dialog with no title bar that lists the topics starting with a query, with its heading
 * in the stored font. Tapping a topic opens the definition screen. onCreate must set the content
 * view before fillResult, because fillResult finds the list view in that layout, and the click
 * listener is then attached to the same list. Choosing a topic dismisses the dialog and starts the
 * definition activity with the topic under the extra "topic".
 */
package com.raldeno.biblico;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldeno.biblico.models.Setting;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class CustomDialog extends Dialog {

    public Activity c;
    public String query;
    public Context ctx;
    private ListView results;
    private TextView titulo;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * a owns the dialog; ctx supplies the assets, analytics, adapter and activity start.
     */
    public CustomDialog(Activity a,  String q,Context ctx) {
        super(a);
        this.c = a;
        this.query=q;
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_result);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.ctx);
        // Must run before the listener is attached below, since it assigns results.
        fillResult();

        titulo = (TextView)findViewById(R.id.titulo_resultados);
        Database db = new Database();
        Setting st = db.readSetting();
        Typeface tf =MyTypeface.create(ctx.getAssets(), st.font);
        titulo.setTypeface(tf);

        results.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String topic = adapterView.getItemAtPosition(i).toString();
                openDefinition(topic);
            }
        });



    }
    protected void fillResult(){
        results = (ListView) findViewById(R.id.list_result);
        Database db = new Database();

        // Prefix search: the query becomes the pattern topic LIKE query%.
        ArrayList<String> topics =db.findTopics(query);

        CustomAdapter adapter  = new CustomAdapter(this.ctx,topics);

        results.setAdapter(adapter);
    }
    protected void openDefinition(String topic){
        Intent i = new Intent(ctx, ViewDefinition.class);
        i.putExtra("topic", topic);
        // The dialog is dismissed, so its window is released, before the definition screen starts.
        this.dismiss();
        ctx.startActivity(i);

    }
}
