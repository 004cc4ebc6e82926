package com.hf.firefox.op.views;

import android.text.Editable;

import org.xml.sax.Attributes;

/**
 * HTML tag hook that, unlike android.text.Html.TagHandler, also receives the tag's attributes.
 */
public class HtmlParser {

    /**
     * Called for each opening and closing tag. Returns true when the tag has been handled.
     */
    public interface TagHandler {
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
    }

    /**
     * The attribute's value, or null when the tag has no such attribute.
     */
    public static String getValue(Attributes attributes, String name) {
        return attributes.getValue(name);
    }
}
