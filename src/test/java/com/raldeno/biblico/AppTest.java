package com.raldeno.biblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.raldeno.biblico.models.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's jobs, run as the manifest joins them: its Application, real layouts and shipped data.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ViewDefinition open(String topic) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ViewDefinition.class);
        i.putExtra("topic", topic);
        return Robolectric.buildActivity(ViewDefinition.class, i).setup().get();
    }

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
        assertEquals(26, letters.size());
        assertEquals("A", letters.get(0));
        assertEquals("Z", letters.get(25));
        assertSame(Typeface.DEFAULT_BOLD, home.titulo.getTypeface());
    }

    @Test
    public void tappingALetterListsTheTopicsThatBeginWithIt() {
        MainActivity home = home();
        home.letters.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("Babel", "Belén", "Belsasar"), items(home.words));
    }

    @Test
    public void tappingATopicShowsItsDefinitionAsPlainTextInTheSavedFontAndSize() {
        new Database().saveSetting(30, "Serif");
        MainActivity home = home();
        home.letters.performItemClick(null, 2, 2);
        home.words.performItemClick(null, 1, 1);
        Intent next = shadowOf(home).getNextStartedActivity();
        ViewDefinition view = Robolectric.buildActivity(ViewDefinition.class, next).setup().get();

        assertEquals("Canaán", view.title.getText().toString());
        assertEquals("Hijo de Cam y nieto de Noé.\nSu nombre pasó a la tierra entre el Jordán y el "
                + "mar\u2014«la tierra prometida».\n", view.definition.getText().toString());
        assertSame(Typeface.SERIF, view.definition.getTypeface());
        assertEquals(30, view.definition.getTextSize(), 0.01);

        assertEquals("No Existe Definición para este Tópico",
                open("Zacarías").definition.getText().toString());
    }

    @Test
    public void everyFourthOpeningOfADefinitionTriesTheInterstitial() {
        Counter.count = 0;
        for (int opening = 1; opening <= 8; opening++) {
            // The interstitial stand-in stays loaded until it is shown.
            assertEquals("opening " + opening, opening % 4 != 0, open("Abel").interstitial.isLoaded());
        }
    }

    @Test
    public void eachFontNameGivesTheFaceOfItsOwnCase() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        List<Typeface> faces = new ArrayList<>();
        for (String name : new Setting().getAvailableFonts()) {
            faces.add(MyTypeface.create(assets, name));
        }
        assertEquals(Arrays.asList(Typeface.MONOSPACE, Typeface.SERIF, Typeface.SANS_SERIF,
                Typeface.DEFAULT, Typeface.DEFAULT_BOLD), faces.subList(2, 7));
        // Arial and Comic_Sans are read from assets, so neither is a system face.
        for (Typeface asset : faces.subList(0, 2)) {
            assertFalse(faces.subList(2, 7).contains(asset));
        }
        assertSame(Typeface.DEFAULT, MyTypeface.create(assets, "Papyrus"));
    }
}
