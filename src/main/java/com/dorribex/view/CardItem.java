package com.dorribex.view;

/**
 * One invitation poster card: the invite code printed on it, the code's text colour (#RRGGBB),
 * the poster image path, and the poster id that keys its rendered bitmap.
 */
public class CardItem {
    /**
     * All four values are stored as given, with no checks; a null passes straight through to its
     * getter.
     */
    private String inviteCode;
    private String textColor;
    private String imagePath;
    private String key;

    public CardItem(String inviteCode, String textColor, String imagePath, String key) {
        this.inviteCode = inviteCode;
        this.textColor = textColor;
        this.imagePath = imagePath;
        this.key = key;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getKey() {
        return key;
    }
}
