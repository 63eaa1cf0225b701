package com.sl.myapp.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin of Chinese names, for grouping contacts by letter.
 */
public class PinyinUtils {

    private static final PinyinUtils INSTANCE = new PinyinUtils();

    public static PinyinUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The first letter of each character's pinyin, lower case; other characters as they are.
     * "张三" gives "zs".
     */
    public String getAllFirstLetter(String text) {
        StringBuilder letters = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
            letters.append(pinyins != null && pinyins.length > 0 ? pinyins[0].charAt(0) : Character.toLowerCase(c));
        }
        return letters.toString();
    }

    /**
     * The group letter of a text: its first letter in upper case, or "#" when it does not start
     * with a letter.
     */
    public String getFirstLetter(String text) {
        if (text.isEmpty() || !Character.isLetter(text.charAt(0)) || text.charAt(0) > 'z') {
            return "#";
        }
        return String.valueOf(Character.toUpperCase(text.charAt(0)));
    }
}
