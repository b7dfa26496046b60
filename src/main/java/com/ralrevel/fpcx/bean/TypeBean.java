package com.ralrevel.fpcx.bean;

/** A task type: a check type, a recognition type, or -1 for all of them. */
public class TypeBean {
    private int type;
    private String name;
    /** -1 all, 0 check, 1 recognition. */
    private int category;
    private String abbreviation;
    private int sort;

    public TypeBean(int type, String name, int category, String abbreviation, int sort) {
        this.type = type;
        this.name = name;
        this.category = category;
        this.abbreviation = abbreviation;
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }
}
