/*
 * One fill-in-the-blank answer: the text entered and the blank's position. It is Serializable,
 * which lets an AnswerDetail holding a list of these be serialized.
 */
package com.valdavex.onlinelib.entity;

import java.io.Serializable;

public class FillAnswer implements Serializable {
    private String fillContent;//        #填空内容
    private int position;

    /**
     * The only constructor takes the position; fillContent stays null until setFillContent is
     * called.
     */
    public FillAnswer(int position) {
        this.position = position;
    }

    public String getFillContent() {
        return fillContent;
    }

    public void setFillContent(String fillContent) {
        this.fillContent = fillContent;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
