package com.hf.firefox.op.bean;

/**
 * One question of a help menu and its answer (HTML).
 */
public class HelpContentBean {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
