/*
 * Checks the two modes of NumericInputFilter on plain EditTexts in a bare FragmentActivity,
 * without building any app screen.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.ui2.NumericInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account form rules. */
@RunWith(RobolectricTestRunner.class)
public class ShellLayoutTest {

    @Test
    public void nameAndUserFieldsDropCharactersTheyDoNotTake() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditText nombre = new EditText(activity);
        // Mode 0 is paired with a 40-character limit. Worked example: "José O'Neil-Díaz 3" keeps
        // accented letters, the apostrophe, the hyphen and spaces. Only the digit 3 is dropped, so
        // the trailing space remains.
        nombre.setFilters(new InputFilter[]{new NumericInputFilter(0), new InputFilter.LengthFilter(40)});
        nombre.setText("José O'Neil-Díaz 3");
        assertEquals("José O'Neil-Díaz ", nombre.getText().toString());
        EditText usuario = new EditText(activity);
        // Mode 1 with no length limit. Worked example: "ana.pérez_7!" loses '.' and '!' but keeps
        // letters, the underscore and the digit, giving "anapérez_7".
        usuario.setFilters(new InputFilter[]{new NumericInputFilter(1)});
        usuario.setText("ana.pérez_7!");
        assertEquals("anapérez_7", usuario.getText().toString());
    }
}
