/*
 * Drives the app's screens under Robolectric, building real activities with setup() and reading
 * their views, adapters, dialogs, logs and started intents. A tap that navigates is followed by
 * taking the next started intent from the activity's shadow and building the target activity from
 * that intent. Dialog contents are read from the latest dialog Robolectric saw. Some results show
 * only after the main looper is idled.
 */
package com.raldeno.biblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.raldeno.biblico.models.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's jobs, run as the manifest joins them: its Application, real layouts and shipped data.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Builds MainActivity with no extras and runs setup(), so its views are ready before a test
     * reads them.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Passes the topic in the "topic" extra, the same extra the home search is checked to send.
     * Each call builds a new activity, so each call is one more opening.
     */
    private static ViewDefinition open(String topic) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ViewDefinition.class);
        i.putExtra("topic", topic);
        return Robolectric.buildActivity(ViewDefinition.class, i).setup().get();
    }

    /**
     * Reads every adapter item as a String; an adapter holding another type fails the cast.
     */
    private static List<String> items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    @Test
    public void startShowsTheLettersAndTheTitleInTheSavedFont() {
        MainActivity home = home();
        List<String> letters = items(home.letters);
        // Positions 0 and 25 are A and Z, so position n is the n-th letter counting from zero.
        assertEquals(26, letters.size());
        assertEquals("A", letters.get(0));
        assertEquals("Z", letters.get(25));
        // With no saved choice the font is Default_Bold, as setFontIgnoresANameThatIsNotListed
        // shows for a new Setting.
        assertSame(Typeface.DEFAULT_BOLD, home.titulo.getTypeface());
    }

    @Test
    public void tappingALetterListsTheTopicsThatBeginWithIt() {
        MainActivity home = home();
        // Position 1 is B.
        home.letters.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("Babel", "Belén", "Belsasar"), items(home.words));
    }

    @Test
    public void tappingATopicShowsItsDefinitionAsPlainTextInTheSavedFontAndSize() {
        // Saved before any activity is built, so both screens read size 30 and Serif when they are
        // created.
        new Database().saveSetting(30, "Serif");
        MainActivity home = home();
        // Position 2 is C; position 1 in its topic list is expected to be Canaán.
        home.letters.performItemClick(null, 2, 2);
        home.words.performItemClick(null, 1, 1);
        Intent next = shadowOf(home).getNextStartedActivity();
        ViewDefinition view = Robolectric.buildActivity(ViewDefinition.class, next).setup().get();

        assertEquals("Canaán", view.title.getText().toString());
        // The stored definition is expected as plain text with a newline after each paragraph.
        assertEquals("Hijo de Cam y nieto de Noé.\nSu nombre pasó a la tierra entre el Jordán y el "
                + "mar\u2014«la tierra prometida».\n", view.definition.getText().toString());
        assertSame(Typeface.SERIF, view.definition.getTypeface());
        assertEquals(30, view.definition.getTextSize(), 0.01);

        // No definition row exists for this topic, so the screen is expected to show this message
        // instead.
        assertEquals("No Existe Definición para este Tópico",
                open("Zacarías").definition.getText().toString());
    }

    @Test
    public void everyFourthOpeningOfADefinitionTriesTheInterstitial() {
        // Reset first, so the openings in this test count from 1 whatever ran before.
        Counter.count = 0;
        // The interstitial's show() clears its loaded flag, so isLoaded is false only after the
        // openings that showed it: 4 and 8 of the eight.
        for (int opening = 1; opening <= 8; opening++) {
            // The interstitial stand-in stays loaded until it is shown.
            assertEquals("opening " + opening, opening % 4 != 0, open("Abel").interstitial.isLoaded());
        }
    }

    @Test
    public void eachFontNameGivesTheFaceOfItsOwnCase() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        List<Typeface> faces = new ArrayList<>();
        // Index 0 to 6 of the font list: the two asset fonts, then the five system faces in the
        // order asserted below.
        for (String name : new Setting().getAvailableFonts()) {
            faces.add(MyTypeface.create(assets, name));
        }
        assertEquals(Arrays.asList(Typeface.MONOSPACE, Typeface.SERIF, Typeface.SANS_SERIF,
                Typeface.DEFAULT, Typeface.DEFAULT_BOLD), faces.subList(2, 7));
        // Arial and Comic_Sans are read from assets, so neither is a system face.
        for (Typeface asset : faces.subList(0, 2)) {
            assertFalse(faces.subList(2, 7).contains(asset));
        }
        // A name not in the list falls back to Typeface.DEFAULT.
        assertSame(Typeface.DEFAULT, MyTypeface.create(assets, "Papyrus"));
    }

    /**
     * Takes the list from the most recent dialog; this fails if that dialog has no list_result
     * view.
     */
    private static List<String> results() {
        return items((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_result));
    }

    @Test
    public void searchListsTheTopicsThatBeginWithTheTextAndOpensTheTappedOne() {
        MainActivity home = home();
        home.inputSearch.setText("Be");
        home.searchButton.performClick();
        // "Be" opens no dialog on the home screen, while "bel" below matches Belén and Belsasar
        // whatever its case.
        assertNull(ShadowDialog.getLatestDialog());

        home.inputSearch.setText("bel");
        home.searchButton.performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Belén", "Belsasar"), results());
        ((ListView) dialog.findViewById(R.id.list_result)).performItemClick(null, 1, 1);
        // Tapping a result is expected to dismiss the dialog at once, but its window detaches only
        // after the looper runs its queued work, hence idle() before the next check.
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
        // Result position 1 is Belsasar, so that is the topic the next screen receives.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewDefinition.class.getName(), next.getComponent().getClassName());
        assertEquals("Belsasar", next.getStringExtra("topic"));

        // The definition and settings screens search with no length check.
        ViewDefinition view = open("Abel");
        view.inputSearch.setText("D");
        view.searchButton.performClick();
        assertEquals(Arrays.asList("David"), results());
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((EditText) settings.findViewById(R.id.searchFieldSetting)).setText("M");
        settings.findViewById(R.id.searchButtonSetting).performClick();
        assertEquals(Arrays.asList("Moisés"), results());
    }

    @Test
    public void settingsPreviewAndSaveTheFontAndSizeThenRelaunchTheApp() {
        MainActivity home = home();
        home.settingButton.performClick();
        Settings settings = Robolectric.buildActivity(Settings.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView preview = settings.findViewById(R.id.preview);
        SeekBar seekBar = settings.findViewById(R.id.seekBar);
        assertSame(Typeface.DEFAULT_BOLD, ((TextView) settings.findViewById(R.id.titleSetting)).getTypeface());
        // With the default setting the bar starts at 20.
        assertEquals(20, seekBar.getProgress());
        // The preview takes its face only once queued main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Typeface.DEFAULT_BOLD, preview.getTypeface());

        seekBar.setProgress(10);
        // A request for 10 reads back 15, so sizes below 15 are raised to 15.
        assertEquals(15, seekBar.getProgress());
        seekBar.setProgress(32);
        assertEquals(32, preview.getTextSize(), 0.01);
        assertEquals("Tamaño de Letra: (32)",
                ((TextView) settings.findViewById(R.id.sizeTextView)).getText().toString());
        ((Spinner) settings.findViewById(R.id.ListText)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Typeface.MONOSPACE, preview.getTypeface());

        settings.findViewById(R.id.sGuardar).performClick();
        Intent relaunch = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        // The flag is masked out, so other flags on the intent do not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
        assertSame(Typeface.MONOSPACE, restarted.titulo.getTypeface());
        restarted.letters.performItemClick(null, 0, 0);
        // A row of the A topics, after the relaunch, uses the saved size 32.
        assertEquals(32, ((TextView) restarted.words.getAdapter().getView(0, null, restarted.words)).getTextSize(), 0.01);

        ViewDefinition view = open("Abel");
        view.settingButton.performClick();
        assertEquals(Settings.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareHandsTheTopicToFacebookOrToAChooser() {
        ViewDefinition view = open("Belén");
        view.shareButton.performClick();
        ListView media = ShadowDialog.getLatestDialog().findViewById(R.id.list_share);
        assertEquals(Arrays.asList("Facebook", "Otras Redes Sociales"), items(media));

        // ShareDialog here logs the title, description, content URL and image URL one per line, so
        // post[0] is the title and post[2] the URL.
        media.performItemClick(null, 0, 0);
        List<ShadowLog.LogItem> posts = ShadowLog.getLogsForTag("ShareDialog");
        assertEquals(1, posts.size());
        String[] post = posts.get(0).msg.split("\n");
        assertEquals("Lee la Definición de : Belén", post[0]);
        // The topic is percent-encoded as UTF-8: é is bytes C3 A9, giving Bel%C3%A9n.
        assertTrue(post[2].endsWith("/Bel%C3%A9n"));

        media.performItemClick(null, 1, 1);
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps an ACTION_SEND intent whose text is the title phrase without the
        // colon, a newline and the same URL the Facebook post logged.
        assertEquals("Lee la Definición de Belén\n" + post[2], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Rows are expected to carry a ColorDrawable; any other background fails the cast.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void adapterFiltersWhateverTheCaseAndHighlightsOneRow() {
        MainActivity home = home();
        CustomAdapter adapter = new CustomAdapter(home, new ArrayList<>(Arrays.asList("Abel", "Caín", "Nabal")));
        // Matching ignores case and finds the text anywhere in the name: "AB" keeps Abel and
        // Nabal, not Caín.
        adapter.filter("AB");
        assertEquals(Arrays.asList("Abel", "Nabal"), Arrays.asList(adapter.getItem(0), adapter.getItem(1)));
        assertEquals(2, adapter.getCount());
        // An empty filter brings back all three names.
        adapter.filter("");
        assertEquals(3, adapter.getCount());

        adapter.setSelected(1);
        View row = adapter.getView(1, null, home.words);
        assertEquals(Color.LTGRAY, background(row));
        // Row 1 is reused as the convertView for position 0, which must come back transparent, so
        // a recycled row loses the highlight.
        assertEquals(Color.TRANSPARENT, background(adapter.getView(0, row, home.words)));
        // -1 highlights no row.
        adapter.setSelected(-1);
        assertEquals(Color.TRANSPARENT, background(adapter.getView(1, null, home.words)));
    }

    @Test
    public void setFontIgnoresANameThatIsNotListed() {
        // A new Setting starts with Default_Bold, and an unlisted name leaves that font unchanged.
        Setting st = new Setting();
        st.setFont("Papyrus");
        assertEquals("Default_Bold", st.font);
        st.setFont("Serif");
        assertEquals("Serif", st.font);
    }
}
