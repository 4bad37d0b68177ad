/*
 * Shows a dialog with no title bar that offers two ways to share a topic: a Facebook link share or
 * the system share chooser. Both build the same link by appending the encoded title to a fixed
 * base address. The Facebook path posts the link as content with a title, description and image,
 * while the other path sends the title and link as plain text. onCreate initializes the Facebook
 * SDK before building its share dialog. The rows use the shared adapter with the stored font.
 */
package com.raldeno.biblico;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldeno.biblico.models.Setting;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class SharedDialog extends Dialog {

    public Activity c;
    public String title;
    public Context ctx;
    private ListView lista;
    private TextView titulo;
    private ShareDialog shareDialog;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * title is the topic to share; a hosts the Facebook dialog and starts the chooser.
     */
    public SharedDialog(Activity a,  String title,Context ctx) {
        super(a);
        this.c = a;
        this.title=title;
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.ctx);
        titulo = (TextView)findViewById(R.id.titulo_share);
        lista =(ListView) findViewById(R.id.list_share);

        //Facebook Init
        FacebookSdk.sdkInitialize(this.ctx);
        // Created on the host activity c after the SDK is initialized above.
        shareDialog = new ShareDialog(c);

        Database db = new Database();

        Setting st = db.readSetting();
        Typeface tf =MyTypeface.create(ctx.getAssets(), st.font);
        titulo.setTypeface(tf);

        ArrayList<String> apps = new ArrayList<>();

        apps.add("Facebook");
        // These labels are also the keys checked in the click handler, so renaming a row here
        // means changing those checks too.
        apps.add("Otras Redes Sociales");


        CustomAdapter adp = new CustomAdapter(this.ctx,apps);
        lista.setAdapter(adp);

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String medio = adapterView.getItemAtPosition(i).toString();
                // The title is encoded as the link's last path segment.
                String link = "http://203.0.113.10/Cloud/diccionarios/DMH/"+Uri.encode(title);

                // Matched case-insensitively against the row labels above.
                if (medio.equalsIgnoreCase("Facebook")) {


                    // If the Facebook dialog cannot show link content, the tap does nothing.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentTitle("Lee la Definición de : " + title)


                                .setContentDescription("Diccionario Bíblico para Android")
                                .setContentUrl(Uri.parse(link))
                                .setImageUrl(Uri.parse("http://203.0.113.10/Cloud/icons/DMH.png"))
                                .build();

                        shareDialog.show(linkContent);
                    }
                }
                //Other Media
                if (medio.equalsIgnoreCase("Otras Redes Sociales")) {
                    // ACTION_SEND with text/plain offers the message to any app that takes text,
                    // and the chooser titled "Compartir!" lets the user pick one.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");

                    // The text is the phrase with the title, a line break, then the link, e.g. a
                    // title with a space gets %20 in the link's last segment.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Lee la Definición de "+title+"\n" +link);
                    // Started from the host activity c, not from the dialog's context.
                    c.startActivity(Intent.createChooser(sendIntent,"Compartir!"));
                }
            }
        });


    }
}
