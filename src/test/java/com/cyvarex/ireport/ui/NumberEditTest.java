/*
 * Checks how NumberEdit formats a value it is given and parses the text typed into it, in decimal
 * and in integer mode.
 */
package com.cyvarex.ireport.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberEditTest {
    NumberEdit edit = new NumberEdit();

    @Test
    public void showsTheValueAsSetAndReadsWhatWasTyped() {
        // Fixes the separators to ',' and '.' for the expected strings. This changes the JVM
        // default for every test run after it.
        java.util.Locale.setDefault(java.util.Locale.US);
        edit.setSeparatoreMigliaia(true);
        edit.setViewPlus(true);
        edit.setValue(1234.5);
        // With setSeparatoreMigliaia and setViewPlus on, 1234.5 shows with a comma, a plus sign
        // and two decimals.
        assertEquals("+1,234.50", edit.getText());
        assertEquals(1234.5, edit.getValue(), 0);
        edit.setIsDouble(false);
        edit.setSeparatoreMigliaia(false);
        edit.setValue(-1234.4);
        // In integer mode -1234.4 shows as "-1234".
        assertEquals("-1234", edit.getText());
        edit.setText("12,345.9");
        // Typed text with a comma is still read in integer mode: "12,345.9" gives 12345.
        assertEquals(12345, edit.getValue(), 0);
        edit.setText("none");
        // Text that cannot be parsed reads as 0.
        assertEquals(0, edit.getValue(), 0);
    }
}
