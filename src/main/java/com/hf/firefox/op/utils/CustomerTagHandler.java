/*
 * Adds styling for span and del tags while HtmlParser builds text. An opening tag pushes the
 * current output length. The matching close pops it and sets a span from there to the current end.
 * A span gets an AbsoluteSizeSpan from its size attribute converted from sp to px, and a del gets
 * a strikethrough. handleTag returns true only for del.
 */
package com.hf.firefox.op.utils;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;

import com.hf.firefox.op.FirefoxApplication;
import com.hf.firefox.op.views.HtmlParser;

import java.util.Stack;

import org.xml.sax.Attributes;

public class CustomerTagHandler implements HtmlParser.TagHandler {

    /**
     * Shared by span and del and made on first use, so nested tags pair with their closes in
     * last-in, first-out order.
     */
    private Stack<Integer> startIndex;
    /**
     * One entry per open span, pushed even when the size attribute is absent.
     */
    private Stack<String> propertyValue;

    @Override
    public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
        MyLog.d("hep1",tag+"--"+opening);
        if (opening)
            handlerStartTAG(tag, output, attributes);
        else
            handlerEndTAG(tag, output, attributes);
        return handlerBYDefault(tag);
    }

    private void handlerStartTAG(String tag, Editable output, Attributes attributes) {
        if (tag.equalsIgnoreCase("span")) {
            handlerStartFONT(output, attributes);

        } else if (tag.equalsIgnoreCase("del")) {
            handlerStartDEL(output);

        }
    }

    private void handlerEndTAG(String tag, Editable output, Attributes attributes) {
        if (tag.equalsIgnoreCase("span")) {
            handlerEndFONT(output);

        } else if (tag.equalsIgnoreCase("del")) {
            handlerEndDEL(output);
        }
    }

    private void handlerStartFONT(Editable output, Attributes attributes) {
        if (startIndex == null)
            startIndex = new Stack<Integer>();
        // Example: with output "ab" at the opening tag, 2 is pushed; after "cd" is added, the
        // close covers positions 2 to 4.
        startIndex.push(output.length());
        if (propertyValue == null){
            propertyValue = new Stack<String>();
        }
        String size = HtmlParser.getValue(attributes, "size");
        propertyValue.push(size);
    }

    private void handlerEndFONT(Editable output) {
        // Returns before popping startIndex when no span has opened, since only handlerStartFONT
        // creates this stack.
        if (propertyValue == null){
            return;
        }
        // A missing or non-numeric size makes parseInt throw. The exception is caught and no size
        // span is set; the span's start index is popped first either way.
        int start = startIndex.pop();
        try {
            int sizeInt = Integer.parseInt(propertyValue.pop());
            AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(PhoneUtils.sp2px(FirefoxApplication.getInstance(),sizeInt));
            output.setSpan(textSize, start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handlerStartDEL(Editable output) {
        if (startIndex == null)
            startIndex = new Stack<Integer>();
        startIndex.push(output.length());
    }

    private void handlerEndDEL(Editable output) {
        // No emptiness guard here, so a closing del with no recorded start makes the pop throw.
        output.setSpan(new StrikethroughSpan(), startIndex.pop(), output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    private boolean handlerBYDefault(String tag) {
        if (tag.equalsIgnoreCase("del"))
            return true;
        else
            return false;
    }

}
