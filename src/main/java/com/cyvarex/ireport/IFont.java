package com.cyvarex.ireport;

/**
 * A font of the report, referred to by its name. A new font is a plain 10 point sans serif that
 * the PDF export writes as Helvetica.
 */
public class IFont {
    /**
     * The name the report refers to the font by; FontForm will not store a blank one.
     */
    public String name = "";
    public String fontName = "SansSerif";
    public int size = 10;
    public boolean isBold = false;
    public boolean isItalic = false;
    public boolean isUnderline = false;
    public boolean isStrikeThrough = false;
    public String pdfFontName = "Helvetica";
    public String pdfEncoding = "Cp1252";
    public boolean isPdfEmbedded = false;
    public boolean isDefault = false;
}
