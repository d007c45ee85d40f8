/*
 * Runs on the cron schedule from the job.time.cron property: builds one map of factor codes to
 * values, puts it in a list twice, looks up a region id in CityMapConfig's map by the map's REGION
 * value, and passes the list and id to saveKqzbData.toSave, logging an IOException instead of
 * rethrowing it.
 */
package com.valdanix.kqzb.task;

import com.valdanix.kqzb.config.CityMapConfig;
import com.valdanix.kqzb.utils.saveKqzbData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class Job {
    private static final Logger log = LoggerFactory.getLogger(Job.class);


    @Autowired
    private CityMapConfig cityMapConfig;
    @Scheduled(cron = "${job.time.cron}")
    public void doWork(){
        // Keys must match the sixteen factor codes that toSave reads; a code with no key here is
        // sent with a null value.
        Map<String, String> data = new HashMap<>();
        data.put("CQCS", "jishao");
        data.put("SITENAME", "灵溪");
        data.put("O3", "O3");
        data.put("ZSLB", "jishao");
        data.put("DJ", "jishao");
        data.put("TIME", "jishao");
        data.put("CO", "jishao");
        data.put("PM2D5", "jishao");
        data.put("REGION", "瑯海区");
        data.put("NO2", "jishao");
        data.put("CODE", "jishao");
        data.put("SO2", "jishao");
        data.put("AQI", "jishao");
        data.put("O3_8", "jishao");
        data.put("PM10", "jishao");
        data.put("YX", "YX");

        List<Map<String, String>> kqzbData = new ArrayList<>();
        // The same map object is added twice, so toSave builds two records with identical values.
        kqzbData.add(data);
        kqzbData.add(data);
        String regionId = cityMapConfig.getMap().get(data.get("REGION"));

        try {
            saveKqzbData.toSave(kqzbData, regionId);
        } catch (IOException e) {
            log.error("save to sds is error!!!");
        }
    }
}
