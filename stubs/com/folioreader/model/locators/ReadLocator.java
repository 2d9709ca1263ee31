// Stand-in for FolioReader's ReadLocator: it keeps the JSON it was read from.
package com.folioreader.model.locators;

public class ReadLocator {
    private final String json;

    private ReadLocator(String json) {
        this.json = json;
    }

    public static ReadLocator fromJson(String jsonString) {
        return jsonString == null ? null : new ReadLocator(jsonString);
    }

    public String toJson() {
        return json;
    }
}
