/*
 * Tests saveKqzbData.toSave without Spring. It builds two reading maps, lets an SdsListener catch
 * the post, and checks the JSON layout field by field.
 */
package com.valdanix.kqzb.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valdanix.kqzb.SdsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class saveKqzbDataTest {

    /**
     * The order must match the order in which toSave writes entries, because the assertions
     * compare by index; index 8 is REGION.
     */
    private static final String[] KEYS = {"CQCS", "SITENAME", "O3", "ZSLB", "DJ", "TIME", "CO", "PM2D5",
            "REGION", "NO2", "CODE", "SO2", "AQI", "O3_8", "PM10", "YX"};

    /**
     * Two maps give one body with two records of 16 entries each, in the code's key order.
     */
    @Test
    void postsOneRecordPerMapWithSixteenEntries() throws Exception {
        List<Map<String, String>> readings = new ArrayList<>();
        // One non-ASCII site name checks that the text arrives intact once the listener decodes it
        // as UTF-8.
        for (String site : new String[]{"灵溪", "site2"}) {
            Map<String, String> data = new HashMap<>();
            for (String key : KEYS) {
                // Each value is distinct, for example "O3-site2", so a swapped entry or record
                // fails the value check.
                data.put(key, key + "-" + site);
            }
            readings.add(data);
        }
        try (SdsListener sds = new SdsListener(200)) {
            saveKqzbData.toSave(readings, "R1");
            // Exactly one body means both maps travel in a single POST.
            assertEquals(1, sds.bodies.size());
            JSONArray params = JSON.parseObject(sds.bodies.get(0)).getJSONArray("params");
            assertEquals(2, params.size());
            for (int r = 0; r < 2; r++) {
                JSONObject record = params.getJSONObject(r);
                assertEquals("R1", record.getString("deviceCode"));
                JSONArray entries = record.getJSONArray("deviceFactorDataList");
                assertEquals(KEYS.length, entries.size());
                for (int i = 0; i < KEYS.length; i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    assertEquals(KEYS[i], entry.getString("deviceFactorCode"));
                    assertEquals(readings.get(r).get(KEYS[i]), entry.getString("deviceFactorValue"));
                    // Every entry repeats the region id given to toSave as its deviceId.
                    assertEquals("R1", entry.getString("deviceId"));
                    // The device type is the same fixed text for every entry.
                    assertEquals("ENVIR", entry.getString("deviceType"));
                }
            }
        }
    }
}
