package com.pelvatix.supplychain.mendianbao.model.payout;

/**
 * Request body for a dictionary entry. toString produces the JSON text, so field names there must
 * match what the receiver expects.
 */
public class AddDict {
    /**
     * action : 1
     * dictName : xxx
     * dictValue : 1
     * categoryName : xxx
     * dictType : xxx
     */

    private int action;
    private String dictName;
    private String dictValue;
    private String categoryName;
    private String dictType;

    public int getAction() {
        return action;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDictName() {
        return dictName;
    }

    public String getDictType() {
        return dictType;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    /**
     * Builds JSON by hand: action is written unquoted as a number, and the other fields are quoted
     * strings. A null string field comes out as "null" in quotes, not JSON null. Values are
     * escaped for quotes, backslashes and control characters.
     */
    @Override
    public String toString() {
        return "{" +
                "\"action\":" + action +
                ",\"dictName\":\"" + esc(dictName) + '\"' +
                ",\"dictValue\":\"" + esc(dictValue) + '\"' +
                ",\"categoryName\":\"" + esc(categoryName) + '\"' +
                ",\"dictType\":\"" + esc(dictType) + '\"' +
                '}';
    }

    private static String esc(String s) {
        String v = String.valueOf(s);
        StringBuilder sb = new StringBuilder(v.length());
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
