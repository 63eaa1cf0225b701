/*
 * Pairs a question string with an answer string, both null after the no-arg constructor. toString
 * prints both values in quotes. The field and its accessors are spelled questsion, and any code
 * that uses them has to keep that spelling.
 */
package com.sl.myapp.entity;

public class QuestionsBean {

    private String questsion;

    private String answer;

    public QuestionsBean() {
    }

    public QuestionsBean(String questsion, String answer) {
        this.questsion = questsion;
        this.answer = answer;
    }

    public String getQuestsion() {
        return questsion;
    }

    public void setQuestsion(String questsion) {
        this.questsion = questsion;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public String toString() {
        return "QuestionsBean{" +
                "questsion='" + questsion + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
