/*
 * Drives the colour click listener against a binding built with nulls everywhere except the two
 * views it touches. A valid swatch hex is stored in the shared ref, shown without its hash in the
 * text field and tinted onto the swatch. An unparsable hex leaves the swatch tinted red.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import app.ui3.BrowserBinding;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tapped swatch of the colour picker becomes the chosen colour and shows in the preview. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ColorPickerTest {

    @Test
    public void tappedSwatchShowsInPreviewAndBadHexFallsBackToRed() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The test relies on the listener reaching only swatch and hexInput, the two views set
        // just below.
        BrowserBinding picker = new BrowserBinding(null, null, null, null, null, null, null, null, null, null, null);
        picker.swatch = new View(context);
        picker.hexInput = new EditText(context);
        // The mutable holder the listener writes the chosen hex string into.
        Ref.ObjectRef chosen = new Ref.ObjectRef();

        new ColorClickListener(chosen, "#2196F3", picker, 0).onClick(null);
        assertEquals("#2196F3", chosen.element);
        assertEquals("2196F3", ((EditText) picker.hexInput).getText().toString());
        assertEquals(Color.parseColor("#2196F3"), picker.swatch.getBackgroundTintList().getDefaultColor());

        // Kind 1 with a hex that Color.parseColor cannot read; the click completes and the preview
        // falls back to red.
        new ColorClickListener(chosen, "#XYZ", picker, 1).onClick(null);
        assertEquals(Color.RED, picker.swatch.getBackgroundTintList().getDefaultColor());
    }
}
