/*
 * Mutable holder for one choosable entry: a name, a display label, a value and a hint, plus a
 * selected flag and two optional text fields, all read and written through plain getters and
 * setters with no checks.
 */
package com.ralroBex.playt.menu.model;

public class Option {

    private String name;
    private String label;
    private String value;
    private String hint;
    private boolean selected;
    private String extra;
    private String detail;

    /**
     * Only the four constructor values are set here; selected starts false, and extra and detail
     * stay null until their setters are called.
     */
    public Option(String name, String label, String value, String hint) {
        setName(name);
        setLabel(label);
        setValue(value);
        setHint(hint);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getExtra() {
        return extra;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
