package com.cyvarex.ireport.ui;

import com.ms.wfc.ui.Edit;
import java.text.NumberFormat;

/**
 * An edit box for a number. setValue shows the value with the chosen decimals, thousands
 * separator and sign; getValue reads back what the user typed, separators allowed. An integer
 * box reads only the part before the decimal separator.
 */
public class NumberEdit extends Edit {

    boolean isDouble = true;
    int decimals = 2;
    boolean viewPlus = false;
    boolean separatoreMigliaia = false;

    public void setIsDouble(boolean isDouble) {
        this.isDouble = isDouble;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public void setViewPlus(boolean viewPlus) {
        this.viewPlus = viewPlus;
    }

    public void setSeparatoreMigliaia(boolean separatoreMigliaia) {
        this.separatoreMigliaia = separatoreMigliaia;
    }

    private NumberFormat format() {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setGroupingUsed(separatoreMigliaia);
        // Equal minimum and maximum fix how many digits are shown. With 2 decimals 3.5 shows as
        // 3.50, and an integer box rounds to a whole number.
        nf.setMinimumFractionDigits(isDouble ? decimals : 0);
        nf.setMaximumFractionDigits(isDouble ? decimals : 0);
        nf.setParseIntegerOnly(!isDouble);
        return nf;
    }

    public void setValue(double value) {
        // A plus only above zero; zero and negative values get none.
        setText((viewPlus && value > 0 ? "+" : "") + format().format(value));
    }

    /** 0 when the text holds no number. */
    public double getValue() {
        String text = getText().trim();
        // NumberFormat does not read a leading plus, so without this "+5" would give 0.
        if (text.startsWith("+")) text = text.substring(1);
        NumberFormat nf = format();
        // Separators are accepted when reading, even when setValue does not write them.
        nf.setGroupingUsed(true);
        // Parsing stops at the first character it cannot read, so "12abc" gives 12; null means
        // nothing was read.
        Number n = nf.parse(text, new java.text.ParsePosition(0));
        return n == null ? 0 : n.doubleValue();
    }
}
