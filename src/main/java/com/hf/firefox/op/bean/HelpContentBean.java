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

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
