/*
 * Collects CardSupport entries under their bank code. add creates a bank's list the first time the
 * bank is seen and appends to that list afterwards, and getKeys walks the banks in first-seen
 * order.
 */
package com.peltero.walletsdk.module.card.util;

import com.peltero.walletsdk.model.card.CardSupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Supported cards grouped by bank code, banks in the order first seen.
 */
public class CardSupportGroup {
    private final LinkedHashMap<String, List<CardSupport>> groups = new LinkedHashMap<>();

    public void add(String bankCode, CardSupport support) {
        List<CardSupport> list = groups.get(bankCode);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(bankCode, list);
        }
        list.add(support);
    }

    public Iterable<String> getKeys() {
        return groups.keySet();
    }

    /**
     * Null for a bank code that was never added; otherwise the group's own list, so edits to it
     * change the group.
     */
    public List<CardSupport> get(String bankCode) {
        return groups.get(bankCode);
    }
}
