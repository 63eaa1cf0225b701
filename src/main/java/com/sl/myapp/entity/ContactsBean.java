package com.sl.myapp.entity;

import java.util.List;

/**
 * A contact from the phone's address book: name, id, numbers and the letter it is grouped under.
 */
public class ContactsBean {

    private String name;

    private int id;

    private List<String> phone_number;

    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(List<String> phone_number) {
        this.phone_number = phone_number;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
