package com.jalrorix.commonlib.model;

/**
 * A web page's "audio_score" command: the text to read (content) and its evaluation type, the
 * exercise it belongs to, and where the record panel goes (fractions of the page) and its
 * background alpha.
 */
public class CmdAudioScore {
    public String content;
    public String type;
    public int exerciseIndex;
    public float alpha;
    public float topMargin;
    public float leftMargin;
    public float widthPercent;
    public float heightPercent;
    public float bottomMargin;

    @Override
    public String toString() {
        return "CmdAudioScore{content='" + content + "', type='" + type + "', exerciseIndex=" + exerciseIndex
                + ", alpha=" + alpha + ", topMargin=" + topMargin + ", leftMargin=" + leftMargin
                + ", widthPercent=" + widthPercent + ", heightPercent=" + heightPercent
                + ", bottomMargin=" + bottomMargin + '}';
    }
}
