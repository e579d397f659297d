package com.cyvarex.ireport;

/** A horizontal strip of the report, such as detail or a group header. */
public class Band {
    public String name;
    /**
     * Height of the strip; a band's top is the top margin plus the heights of the bands above it.
     */
    public int height;

    public Band(String name, int height) {
        this.name = name;
        this.height = height;
    }
}
